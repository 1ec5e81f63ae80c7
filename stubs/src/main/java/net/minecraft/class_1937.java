package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's World, written from the mod's callers (contract 4). Block states per
 * position (air when unset), block entities made by the block when it is set and dropped when
 * it changes, a list of entities, scheduled block ticks, rain and thunder, one biome, and public
 * records of the sounds, particles and explosions asked for.
 */
public abstract class class_1937 implements class_1936, class_1920 {
    /** OVERWORLD */
    public static final class_5321<class_1937> field_25179 =
            class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("dimension")), class_2960.method_60656("overworld"));
    private static final class_2350[] SHAPE_UPDATE_ORDER = {
            class_2350.field_11039, class_2350.field_11034, class_2350.field_11043,
            class_2350.field_11035, class_2350.field_11033, class_2350.field_11036};
    private static final class_2350[] NEIGHBOR_UPDATE_ORDER = {
            class_2350.field_11039, class_2350.field_11034, class_2350.field_11033,
            class_2350.field_11036, class_2350.field_11043, class_2350.field_11035};

    /** isClient */
    public final boolean field_9236;
    /** The key the server holds this world under. */
    public class_5321<class_1937> registryKey = field_25179;
    /** random */
    public final class_5819 field_9229 = class_5819.method_43047();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    /** Entities in the world; removed ones are dropped on tick and never returned by queries. */
    public final List<class_1297> entities = new ArrayList<>();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    protected long time;
    private long tickOrder;
    public boolean raining;
    public boolean thundering;
    /** The biome every position is in. */
    public class_6880<class_1959> biome = class_6880.method_40223(new class_1959(true, 0.8f));

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    /** isClient */
    public boolean method_8608() { return field_9236; }

    /** getRegistryKey */
    public class_5321<class_1937> method_27983() { return registryKey; }

    /** getRandom */
    public class_5819 method_8409() { return field_9229; }

    /** getTime */
    public long method_8510() { return time; }

    /** isRaining */
    public boolean method_8419() { return raining; }

    /** isThundering */
    public boolean method_8546() { return thundering; }

    /** getBiome */
    public class_6880<class_1959> method_23753(class_2338 pos) { return biome; }

    /** isChunkLoaded: every position of the stand-in world is loaded. */
    public boolean method_22340(class_2338 pos) { return true; }

    /** getBottomY */
    public int method_31607() { return -64; }

    /** getTopY */
    public int method_31600() { return 320; }

    /** getRecipeManager */
    public abstract class_1863 method_8433();

    /** getRegistryManager */
    public abstract class_5455 method_30349();

    // ---- blocks ----

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = states.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Override
    @Nullable
    public class_2586 method_8321(class_2338 pos) {
        class_2586 be = blockEntities.get(pos);
        return be == null || be.method_11015() ? null : be;
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return method_30092(pos, state, flags, 512);
    }

    /**
     * setBlockState: stores the state; old.onStateReplaced, new.onBlockAdded and the block entity
     * (server side), then listeners (flag 2), neighbour updates (flag 1) and shape updates of the
     * six neighbours (unless flag 16).
     */
    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        boolean moved = (flags & 64) != 0;
        class_2248 block = state.method_26204();
        if (state.method_26215()) states.remove(pos); else states.put(pos, state);
        if (!field_9236) {
            old.method_26204().method_9536(old, this, pos, state, moved);
        } else if (!old.method_27852(block) && old.method_31709()) {
            method_8544(pos);
        }
        if (!method_8320(pos).method_27852(block)) return false;
        if (!field_9236) block.method_9615(state, this, pos, old, moved);
        if (state.method_31709()) {
            class_2586 be = blockEntities.get(pos);
            if (be == null || be.method_11015()) {
                be = ((class_2343) block).method_10123(pos, state);
                if (be != null) method_8438(be);
            } else {
                be.method_31664(state);
            }
        }
        if (method_8320(pos) != state) return true;
        if ((flags & 2) != 0) method_8413(pos, old, state, flags);
        if ((flags & 1) != 0) method_8455(pos, old.method_26204());
        if ((flags & 16) == 0 && maxUpdateDepth > 0) {
            int shapeFlags = flags & -34;
            for (class_2350 d : SHAPE_UPDATE_ORDER) {
                class_2338 neighborPos = pos.method_10093(d);
                class_2680 neighbor = method_8320(neighborPos);
                class_2680 updated = neighbor.method_26204().method_9559(neighbor, d.method_10153(), state, this, neighborPos, pos);
                replace(neighbor, updated, neighborPos, shapeFlags, maxUpdateDepth - 1);
            }
        }
        return true;
    }

    /** Block.replace: sets the updated state, or breaks the block when it became air. */
    private void replace(class_2680 state, class_2680 newState, class_2338 pos, int flags, int maxUpdateDepth) {
        if (newState == state) return;
        if (newState.method_26215()) {
            if (!field_9236) method_8651(pos, (flags & 32) == 0, null, maxUpdateDepth);
        } else {
            method_30092(pos, newState, flags & -33, maxUpdateDepth);
        }
    }

    /** removeBlock: leaves the fluid's block (air when dry). */
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, method_8316(pos).method_15759(), 3 | (move ? 64 : 0));
    }

    /** breakBlock: removes the block, dropping what it gives when asked to. */
    public boolean method_8651(class_2338 pos, boolean drop, @Nullable class_1297 breakingEntity, int maxUpdateDepth) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        if (drop) class_2248.method_9511(state, this, pos, method_8321(pos), breakingEntity, class_1799.field_8037);
        return method_30092(pos, method_8316(pos).method_15759(), 3, maxUpdateDepth);
    }

    /** updateListeners: nothing listens (the stand-in client has a world of its own). */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** updateNeighbors: each of the six neighbours gets neighborUpdate. */
    public void method_8455(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 d : NEIGHBOR_UPDATE_ORDER) {
            class_2338 neighborPos = pos.method_10093(d);
            class_2680 neighbor = method_8320(neighborPos);
            neighbor.method_26204().method_9612(neighbor, this, neighborPos, sourceBlock, pos, false);
        }
    }

    // ---- block entities ----

    /** addBlockEntity: only where the state has one; replaces (and marks removed) the old one. */
    public void method_8438(class_2586 be) {
        class_2338 pos = be.method_11016();
        if (!method_8320(pos).method_31709()) return;
        be.method_31662(this);
        be.method_10996();
        class_2586 old = blockEntities.put(pos, be);
        if (old != null && old != be) old.method_11012();
    }

    /** removeBlockEntity */
    public void method_8544(class_2338 pos) {
        class_2586 be = blockEntities.remove(pos);
        if (be != null) be.method_11012();
    }

    /** The block entities, in the order they were added. */
    public List<class_2586> blockEntities() {
        return new ArrayList<>(blockEntities.values());
    }

    // ---- ticks ----

    /** scheduleBlockTick: a tick already queued for the same position and block is not queued twice. */
    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        class_2338 p = pos.method_10062();
        for (ScheduledTick t : scheduledTicks) if (t.pos.equals(p) && t.block == block) return;
        scheduledTicks.add(new ScheduledTick(p, block, time + delay, tickOrder++));
    }

    /** scheduleFluidTick: the stand-in's fluids never flow, so nothing is queued. */
    @Override
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) {
    }

    /** Runs the block ticks that are due, in order of time then scheduling. */
    protected void runScheduledTicks() {
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick t : scheduledTicks) if (t.triggerTime <= time) due.add(t);
        scheduledTicks.removeAll(due);
        due.sort((a, b) -> a.triggerTime != b.triggerTime ? Long.compare(a.triggerTime, b.triggerTime) : Long.compare(a.order, b.order));
        for (ScheduledTick t : due) {
            class_2680 state = method_8320(t.pos);
            if (state.method_27852(t.block)) {
                state.method_26204().method_9588(state, (class_3218) this, t.pos, field_9229);
            }
        }
    }

    /** Runs each block entity's ticker, asked from its block (BlockEntityProvider.getTicker). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickBlockEntities() {
        for (class_2586 be : blockEntities()) {
            if (be.method_11015()) continue;
            class_2680 state = method_8320(be.method_11016());
            if (!(state.method_26204() instanceof class_2343 provider) || !be.method_11017().method_20526(state)) continue;
            class_5558 ticker = provider.method_31645(this, state, be.method_11017());
            if (ticker != null) ticker.method_31663(this, be.method_11016(), state, be);
        }
    }

    /** Ticks every entity still in the world, then drops the removed ones. */
    protected void tickEntities() {
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.method_31481()) e.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }

    // ---- entities ----

    /** spawnEntity */
    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    /** getOtherEntities: entities (not removed, not the excepted one) whose box meets the box. */
    public List<class_1297> method_8335(@Nullable class_1297 except, class_238 box) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e != except && !e.method_31481() && e.method_5829().method_994(box)) found.add(e);
        }
        return found;
    }

    /** getEntitiesByClass */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : method_8335(null, box)) {
            if (type.isInstance(e) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    /** getNonSpectatingEntities */
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, e -> true);
    }

    // ---- sounds, particles, explosions (recorded) ----

    /** playSound at the block's centre. */
    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    /** playSound at a point. */
    public void method_43128(@Nullable class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound));
    }

    /** playSound (client side, heard by the local player). */
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        sounds.add(new Sound(sound));
    }

    /** addParticle */
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(effect, x, y, vx));
    }

    /** createExplosion */
    public void method_8437(@Nullable class_1297 entity, double x, double y, double z, float power, class_7867 source) {
        method_8537(entity, x, y, z, power, false, source);
    }

    /** createExplosion with fire */
    public void method_8537(@Nullable class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 source) {
        explosions.add(new Explosion(x, power));
    }

    /** A scheduled block tick. */
    public record ScheduledTick(class_2338 pos, class_2248 block, long triggerTime, long order) {
    }

    /** A sound played in the world (what tests read of it). */
    public record Sound(class_3414 sound) {
    }

    /** Particles asked for (what tests read of them: the effect, x, y and the x speed or spread). */
    public record Particle(class_2394 effect, double x, double y, double dx) {
    }

    /** An explosion asked for (what tests read of it). */
    public record Explosion(double x, float power) {
    }

    /** Stand-in for World.ExplosionSourceType. */
    public enum class_7867 {
        field_40888, // NONE
        field_40889  // BLOCK
    }
}
