package com.quavemex.energy;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

// =============================================================================
// EnergyConnectionsData — Globale Speicherung aller Verbindungen
// =============================================================================

/**
 * Globale Speicherung aller Verbindungen.
 * Verbindungen werden über Connection-Liste verwaltet.
 */
public class EnergyConnectionsData extends class_18 {
	/**
	 * Lookup key passed with FACTORY in get. Changing it makes get look up a different entry than
	 * the one already stored.
	 */
	private static final String DATA_NAME = "ff_energy_connections";

	/**
	 * Duplicates are allowed. addConnection never checks for an equal record, removeConnection
	 * drops only the first equal one, and removeConnectionAt and removeAllAt drop every match.
	 */
	private final List<Connection> connections = new ArrayList<>();

	// Factory(constructor, loader, dataFixType = null)
	private static final class_18.class_8645<EnergyConnectionsData> FACTORY =
		new class_18.class_8645<EnergyConnectionsData>(
			EnergyConnectionsData::new,
			EnergyConnectionsData::load,
			null
		);

	public static EnergyConnectionsData get(class_3218 level) {
		return level.method_17983().method_17924(FACTORY, DATA_NAME);
	}

	/**
	 * Builds a fresh instance in stored list order. An empty list gives an instance with no
	 * connections.
	 */
	public static EnergyConnectionsData load(class_2487 tag, class_7225.class_7874 provider) {
		EnergyConnectionsData data = new EnergyConnectionsData();

		// 10 = Compound-Tag-Typ
		class_2499 list = tag.method_10554("connections", 10);
		for (int i = 0; i < list.size(); i++) {
			data.connections.add(Connection.load(list.method_10602(i)));
		}

		return data;
	}

	/**
	 * Writes every connection in list order under "connections", the key load reads back.
	 */
	public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
		class_2499 list = new class_2499();
		for (Connection c : connections) {
			list.add(c.save());
		}
		nbt.method_10566("connections", list);
		return nbt;
	}

	// ── Verbindungen ────────────────────────────────────────────────────────

	/** Gibt alle Verbindungen zurück. */
	public List<Connection> getConnections() {
		// Returns the live list, not a copy. Changes made through it skip method_80, unlike the
		// add and remove methods.
		return connections;
	}

	/** Fügt eine neue Verbindung hinzu. */
	public void addConnection(Connection conn) {
		connections.add(conn);
		// Every mutation calls method_80. The conditional removals call it only when removeIf
		// reported a change.
		method_80();
	}

	/** Entfernt eine Verbindung. */
	public void removeConnection(Connection conn) {
		connections.remove(conn);
		method_80();
	}

	/** Entfernt alle Verbindungen zwischen einer Source- und einer Target-Position. */
	public boolean removeConnectionAt(class_2338 sourcePos, class_2338 targetPos) {
		// Compares positions only and ignores both ids, so connections of any type between the two
		// positions are removed.
		boolean removed = connections.removeIf(c ->
			c.sourcePos().equals(sourcePos) && c.targetPos().equals(targetPos));
		if (removed) method_80();
		return removed;
	}

	/** Entfernt alle Verbindungen an einer Position (von/zu). */
	public void removeAllAt(class_2338 pos) {
		boolean removed = connections.removeIf(c ->
			c.sourcePos().equals(pos) || c.targetPos().equals(pos));
		if (removed) method_80();
	}

	// ── Query methods ────────────────────────────────────────────────────────

	/** Gibt alle Connections zurück, die von einer bestimmten Position ausgehen. */
	public List<Connection> getConnectionsFrom(class_2338 sourcePos) {
		// Each query scans all connections and returns a new list, so callers may change the
		// result freely.
		return connections.stream()
			.filter(c -> c.sourcePos().equals(sourcePos))
			.collect(Collectors.toList());
	}

	/** Gibt alle Connections eines bestimmten Source-Typs an einer Source-Position zurück. */
	public List<Connection> getConnectionsFromSource(String sourceId, class_2338 sourcePos) {
		return connections.stream()
			.filter(c -> c.sourceId().equals(sourceId) && c.sourcePos().equals(sourcePos))
			.collect(Collectors.toList());
	}

	/** Gibt alle Connections zurück, die zu einer bestimmten Position führen. */
	public List<Connection> getConnectionsTo(class_2338 targetPos) {
		return connections.stream()
			.filter(c -> c.targetPos().equals(targetPos))
			.collect(Collectors.toList());
	}

	/** Prüft ob eine bestimmte Position eingehende Connections hat. */
	public boolean hasConnectionTo(class_2338 targetPos) {
		return connections.stream()
			.anyMatch(c -> c.targetPos().equals(targetPos));
	}

	/** Findet die Generator-Connection für eine Target-Position. */
	public Connection findGeneratorConnection(class_2338 targetPos) {
		// Matches the literal id "generator". Returns the first match in insertion order, or null
		// when there is none.
		return connections.stream()
			.filter(c -> c.sourceId().equals("generator") && c.targetPos().equals(targetPos))
			.findFirst()
			.orElse(null);
	}
}
