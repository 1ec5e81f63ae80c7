package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerWorld, written from the mod's callers. */
public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;
    private final class_3215 chunkManager = new class_3215();
    private final class_26 persistentStateManager = new class_26();

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** getServer */
    public MinecraftServer method_8503() { return server; }

    @Override
    public class_3218 method_8410() { return this; }

    /** getChunkManager */
    public class_3215 method_14178() { return chunkManager; }

    /** getPersistentStateManager: this world's saved data. */
    public class_26 method_17983() { return persistentStateManager; }

    @Override
    public class_1863 method_8433() { return server.method_3772(); }

    @Override
    public class_5455 method_30349() { return server.method_30611(); }

    /** getPlayers */
    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p && !p.method_31481()) players.add(p);
        return players;
    }

    /** getTopY(heightmap, x, z): one above the highest non-air block of the column. */
    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        class_2338.class_2339 cursor = new class_2338.class_2339(x, method_31600() - 1, z);
        for (; cursor.method_10264() >= method_31607(); cursor.method_10100(0, -1, 0)) {
            if (!method_8320(cursor).method_26215()) return cursor.method_10264() + 1;
        }
        return method_31607();
    }

    /** spawnParticles: recorded with their count and spread; returns the count. */
    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count,
                                                  double dx, double dy, double dz, double speed) {
        particles.add(new Particle(effect, x, y, dx));
        return count;
    }

    /**
     * The random-tick step of tickChunk for one position: the state gets its randomTick only when
     * it has random ticks (method_26229, the block's method_9542).
     */
    public void randomTick(class_2338 pos) {
        class_2680 state = method_8320(pos);
        if (state.method_26229()) state.method_26199(this, pos, field_9229);
    }

    /** tick: time, due block ticks, entities, then block-entity tickers. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        runScheduledTicks();
        tickEntities();
        tickBlockEntities();
    }
}
