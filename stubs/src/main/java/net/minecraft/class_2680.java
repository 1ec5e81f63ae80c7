package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's BlockState, written from the mod's callers. One canonical instance
 * per combination of property values (see class_2689); the game's questions about a state are
 * passed on to its block's hooks.
 */
public class class_2680 {
    private final class_2248 block;
    private final class_2689<class_2248, class_2680> manager;
    private final List<Comparable<?>> values;

    public class_2680(class_2248 block, class_2689<class_2248, class_2680> manager, List<Comparable<?>> values) {
        this.block = block;
        this.manager = manager;
        this.values = values;
    }

    /** getBlock */
    public class_2248 method_26204() { return block; }

    /** isOf */
    public boolean method_27852(class_2248 other) { return block == other; }

    /** get */
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        int i = manager.indexOf(property);
        if (i < 0) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return property.method_11902().cast(values.get(i));
    }

    /** with: the state with the property set to the value. */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        int i = manager.indexOf(property);
        if (i < 0) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (values.get(i).equals(value)) return this;
        List<Comparable<?>> changed = new ArrayList<>(values);
        changed.set(i, value);
        class_2680 state = manager.lookup(changed);
        if (state == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block + ", it is not an allowed value");
        }
        return state;
    }

    /** cycle: the property's next value, wrapping around. */
    public <T extends Comparable<T>> class_2680 method_28493(class_2769<T> property) {
        List<T> all = new ArrayList<>(property.method_11898());
        int next = (all.indexOf(method_11654(property)) + 1) % all.size();
        return method_11657(property, all.get(next));
    }

    /** contains */
    public boolean method_28498(class_2769<?> property) { return manager.indexOf(property) >= 0; }

    /** getProperties */
    public Collection<class_2769<?>> method_28501() { return manager.method_11659(); }

    /** getEntries */
    public Map<class_2769<?>, Comparable<?>> method_11656() {
        Map<class_2769<?>, Comparable<?>> entries = new LinkedHashMap<>();
        int i = 0;
        for (class_2769<?> p : manager.method_11659()) entries.put(p, values.get(i++));
        return Collections.unmodifiableMap(entries);
    }

    /** isAir */
    public boolean method_26215() { return block == class_2246.field_10124; }

    /** isReplaceable: blocks made with replaceable settings (air among them). */
    public boolean method_45474() { return block.field_23155.replaceable; }

    /** isIn: whether the block is in the tag. */
    public boolean method_26164(class_6862<class_2248> tag) {
        return class_3481.contains(tag, block);
    }

    /** getFluidState */
    public class_3610 method_26227() { return block.method_9545(this); }

    /** canPlaceAt */
    public boolean method_26184(class_1922 world, class_2338 pos) { return block.method_9558(this, world, pos); }

    /** canReplace: whether a placement may put its block here. */
    public boolean method_26166(class_1750 context) { return block.method_9616(this, context); }

    /** rotate */
    public class_2680 method_26186(class_2470 rotation) { return block.method_9598(this, rotation); }

    /** mirror */
    public class_2680 method_26185(class_2415 mirror) { return block.method_9569(this, mirror); }

    /** getRenderingSeed: a hash of the position, as vanilla's MathHelper.hashCode. */
    public long method_26190(class_2338 pos) {
        long l = (long) (pos.method_10263() * 3129871) ^ (long) pos.method_10260() * 116129781L ^ (long) pos.method_10264();
        l = l * l * 42317861L + l * 11L;
        return l >> 16;
    }

    /** getSoundGroup */
    public class_2498 method_26231() { return block.method_9573(this); }

    /** getLuminance, from the settings' luminance function. */
    public int method_26213() { return block.field_23155.luminance.applyAsInt(this); }

    /** hasRandomTicks */
    public boolean method_26229() { return block.method_9542(this); }

    /** randomTick */
    public void method_26199(class_3218 world, class_2338 pos, class_5819 random) { block.method_9514(this, world, pos, random); }

    /** hasBlockEntity */
    public boolean method_31709() { return block instanceof class_2343; }

    /** getOutlineShape */
    public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) {
        return block.method_9530(this, world, pos, context);
    }

    /** getCollisionShape */
    public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) {
        return block.method_9549(this, world, pos, context);
    }

    /** isSideSolidFullSquare: the collision shape covers that whole face. */
    public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
        return class_2248.method_9501(method_26194(world, pos, class_3726.method_16194()), direction);
    }

    /** onUseWithItem */
    public class_9062 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
        return block.method_55765(stack, this, world, hit.method_17777(), player, hand, hit);
    }

    /** onUse */
    public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.method_17777(), player, hit);
    }
}
