/*
 * Keeps two per-player boolean preferences, keyed by player UUID, in one class_18 object shared by
 * every level. get always resolves storage through the overworld, load rebuilds the map from a
 * players list, and method_75 writes the same list back. setPlayerPrefs both changes values and
 * calls method_80; changes made directly to an object returned by getPlayerPrefs skip that call.
 */
package com.quavemex.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

public class CarpentryPlayerData extends class_18 {
    private static final String DATA_NAME = "ff_carpentry_player_data";
    private final Map<UUID, PlayerPrefs> prefs = new HashMap<>();

    private static final class_8645<CarpentryPlayerData> FACTORY =
            new class_8645<>(CarpentryPlayerData::new, CarpentryPlayerData::load, null);

    public static CarpentryPlayerData get(class_3218 level) {
        // Whatever level is passed, storage comes from the level keyed by class_1937.field_25179,
        // so every caller gets the same instance under DATA_NAME.
        class_3218 overworld = level.method_8503().method_3847(class_1937.field_25179);
        class_26 storage = overworld.method_17983();
        return storage.method_17924(FACTORY, DATA_NAME);
    }

    public static CarpentryPlayerData load(class_2487 tag, class_7225.class_7874 provider) {
        CarpentryPlayerData data = new CarpentryPlayerData();
        // Each entry holds uuid, drawerOpen and craftableOnly, the same keys method_75 writes; the
        // two methods must stay in step or saved prefs are lost on reload.
        class_2499 list = tag.method_10554("players", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 p = list.method_10602(i);
            UUID uuid = p.method_25926("uuid");
            PlayerPrefs prefs = new PlayerPrefs();
            prefs.drawerOpen = p.method_10577("drawerOpen");
            prefs.craftableOnly = p.method_10577("craftableOnly");
            data.prefs.put(uuid, prefs);
        }
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 provider) {
        class_2499 list = new class_2499();
        for (Map.Entry<UUID, PlayerPrefs> entry : prefs.entrySet()) {
            class_2487 p = new class_2487();
            p.method_25927("uuid", entry.getKey());
            p.method_10556("drawerOpen", entry.getValue().drawerOpen);
            p.method_10556("craftableOnly", entry.getValue().craftableOnly);
            list.add(p);
        }
        tag.method_10566("players", list);
        return tag;
    }

    /**
     * An unknown UUID gets fresh prefs with both flags false, stored in the map, so the result is
     * never null; that insertion does not call method_80.
     */
    public PlayerPrefs getPlayerPrefs(UUID uuid) {
        return prefs.computeIfAbsent(uuid, k -> new PlayerPrefs());
    }

    public void setPlayerPrefs(UUID uuid, boolean drawerOpen, boolean craftableOnly) {
        PlayerPrefs p = getPlayerPrefs(uuid);
        p.drawerOpen = drawerOpen;
        p.craftableOnly = craftableOnly;
        // Unlike the EnergyWorldSettings setters, this runs even when both values are unchanged.
        method_80();
    }

    public static class PlayerPrefs {
        public boolean drawerOpen = false;
        public boolean craftableOnly = false;
    }
}
