/*
 * Unlike Minecraft's ItemStack, the validated codec here reads and writes only the id and the
 * count, so components are lost in a round trip, and it puts no 1 to 99 bound on the count.
 */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/** Stand-in for Minecraft's ItemStack, written from the mod's callers: an item, a count and components. */
public final class class_1799 {
    /** EMPTY. */
    public static final class_1799 field_8037 = new class_1799(null, 0, new LinkedHashMap<>());

    /** VALIDATED_CODEC: {"id": item id, "count": n (default 1)}; empty stacks are refused. */
    public static final Codec<class_1799> field_51398 = RecordCodecBuilder.<class_1799>create(i -> i.group(
            class_2960.field_25139.fieldOf("id").forGetter(s -> class_7923.field_41178.method_10221(s.method_7909())),
            Codec.INT.optionalFieldOf("count", 1).forGetter(class_1799::method_7947)
    ).apply(i, (id, count) -> new class_1799(class_7923.field_41178.method_10223(id), count))).flatMap(
            s -> s.method_7960() ? DataResult.error(() -> "Empty ItemStack not allowed") : DataResult.success(s));

    /** PACKET_CODEC: count (varint), item id, the saved components as NBT. */
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.method_56437(
            (buf, stack) -> {
                if (stack.method_7960()) {
                    buf.method_10804(0);
                    return;
                }
                // The wire format is the stub's own: Minecraft sends the item as a registry entry
                // and the components as a change list, not as an id string and NBT.
                buf.method_10804(stack.count);
                buf.method_10812(class_7923.field_41178.method_10221(stack.item));
                class_2487.write(buf, stack.componentsToNbt());
            },
            buf -> {
                int count = buf.method_10816();
                if (count <= 0) {
                    return field_8037;
                }
                class_1799 stack = new class_1799(class_7923.field_41178.method_10223(buf.method_10810()), count);
                stack.componentsFromNbt(class_2487.read(buf));
                return stack;
            });

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this(item.method_8389(), count, new LinkedHashMap<>(item.method_8389().components));
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    // ---- item and count ----

    /** getItem: air when empty. */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    /** isOf. */
    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    /** isEmpty. */
    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    /** getCount. */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** setCount. */
    public void method_7939(int count) {
        this.count = count;
    }

    /** increment. */
    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    /** decrement. */
    public void method_7934(int amount) {
        method_7933(-amount);
    }

    /** decrementUnlessCreative. */
    public void method_57008(int amount, class_1309 entity) {
        if (!(entity instanceof class_1657 player && player.method_7337())) {
            method_7934(amount);
        }
    }

    /** getMaxCount. */
    public int method_7914() {
        return method_57825(class_9334.field_50071, 1);
    }

    /** isStackable. */
    public boolean method_7946() {
        return method_7914() > 1 && (!method_7963() || method_7919() == 0);
    }

    /** copy. */
    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count, new LinkedHashMap<>(components));
    }

    /** copyWithCount. */
    public class_1799 method_46651(int count) {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = method_7972();
        copy.method_7939(count);
        return copy;
    }

    /** split: takes up to amount off this stack into a new one. */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = method_46651(taken);
        method_7934(taken);
        return split;
    }

    /** areItemsAndComponentsEqual. */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (!a.method_31574(b.method_7909())) {
            return false;
        }
        return a.method_7960() && b.method_7960() || a.components.equals(b.components);
    }

    // ---- components ----

    /** get: the component, or null. */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    /** getOrDefault. */
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value != null ? value : fallback;
    }

    /** contains. */
    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    /** set: returns the previous value; a null value removes the component. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    // ---- damage ----

    /** isDamageable. */
    public boolean method_7963() {
        // The unbreakable component is not checked here, unlike Minecraft, where a stack that
        // carries it is not damageable.
        return components.containsKey(class_9334.field_50072) && components.containsKey(class_9334.field_49629);
    }

    /** getDamage. */
    public int method_7919() {
        return Math.max(0, Math.min(method_57825(class_9334.field_49629, 0), method_7936()));
    }

    /** setDamage. */
    public void method_7974(int damage) {
        method_57379(class_9334.field_49629, Math.max(0, Math.min(damage, method_7936())));
    }

    /** getMaxDamage. */
    public int method_7936() {
        return method_57825(class_9334.field_50072, 0);
    }

    /**
     * damage(amount, entity, slot): on the server, unless the entity is a creative player, the
     * damage grows; at max damage the stack loses one item (breaks).
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // Unlike Minecraft, enchantments do not reduce the amount, and when the stack breaks
        // nothing happens beyond the loss of one item.
        if (!(entity.method_37908() instanceof class_3218) || !method_7963()
                || entity instanceof class_1657 player && player.method_7337()) {
            return;
        }
        int damage = method_7919() + amount;
        method_7974(damage);
        if (damage >= method_7936()) {
            method_7934(1);
        }
    }

    // ---- names and use ----

    /** getName: the custom name, else the item's name. */
    public class_2561 method_7964() {
        class_2561 custom = method_57824(class_9334.field_49631);
        return custom != null ? custom : method_7909().method_7864(this);
    }

    /** getTranslationKey. */
    public String method_7922() {
        return method_7909().method_7866(this);
    }

    /** use. */
    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().method_7836(world, user, hand);
    }

    /** useOnBlock. */
    public class_1269 method_7981(class_1838 context) {
        // Minecraft also refuses this when the player may not modify the world and the stack may
        // not be placed on the block, and it counts the use in the player's statistics; the stub
        // only asks the item.
        return method_7909().method_7884(context);
    }

    /** finishUsing. */
    public class_1799 method_7910(class_1937 world, class_1309 user) {
        return method_7909().method_7861(this, world, user);
    }

    /** getMaxUseTime. */
    public int method_7935(class_1309 user) {
        return method_7909().method_7881(this, user);
    }

    // ---- NBT ----

    /** The components that differ from the item's defaults and have an NBT form. */
    private class_2487 componentsToNbt() {
        class_2487 nbt = new class_2487();
        components.forEach((type, value) -> {
            // A default component that the stack has removed is not written, so loading brings it
            // back; Minecraft saves such removals.
            if (type.toNbt != null && !Objects.equals(value, item.components.get(type))) {
                nbt.putRaw(type.id(), toNbt(type, value));
            }
        });
        return nbt;
    }

    @SuppressWarnings("unchecked")
    private static <T> Object toNbt(class_9331<T> type, Object value) {
        return type.toNbt.apply((T) value);
    }

    private void componentsFromNbt(class_2487 nbt) {
        for (String key : nbt.method_10541()) {
            class_9331<?> type = class_9334.BY_ID.get(key);
            if (type != null && type.fromNbt != null) {
                components.put(type, type.fromNbt.apply(nbt.getRaw(key)));
            }
        }
    }

    /** encode(registries): {"id", "count", "components"}. */
    public class_2520 method_57358(class_7225.class_7874 registries) {
        return method_57376(registries, new class_2487());
    }

    /** encode(registries, prefix): writes id, count and the changed components into the prefix compound. */
    public class_2520 method_57376(class_7225.class_7874 registries, class_2520 prefix) {
        if (method_7960()) {
            throw new IllegalStateException("Cannot encode empty ItemStack");
        }
        class_2487 nbt = (class_2487) prefix;
        nbt.method_10582("id", class_7923.field_41178.method_10221(item).toString());
        nbt.method_10569("count", count);
        class_2487 changed = componentsToNbt();
        if (!changed.method_10541().isEmpty()) {
            nbt.method_10566("components", changed);
        }
        return nbt;
    }

    /** fromNbt: empty when the id names no item. */
    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 element) {
        if (!(element instanceof class_2487 nbt)) {
            return Optional.empty();
        }
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        if (id == null) {
            return Optional.empty();
        }
        return class_7923.field_41178.method_17966(id).map(item -> {
            // Any count is kept, so a saved 200 loads as 200, whereas Minecraft's codec refuses
            // counts outside 1 to 99.
            class_1799 stack = new class_1799(item, nbt.method_10573("count", 99) ? nbt.method_10550("count") : 1);
            stack.componentsFromNbt(nbt.method_10562("components"));
            return stack;
        }).filter(s -> !s.method_7960());
    }
}
