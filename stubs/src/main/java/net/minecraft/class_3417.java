/*
 * Vanilla sound events the mod plays, each put into the sound registry under its minecraft: id
 * when the class loads.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's SoundEvents, written from the mod's callers: the vanilla sounds the mod
 * plays, registered under their minecraft: ids (the intermediary-to-id pairing of some of them is
 * a best reading of the mod's use).
 */
public class class_3417 {
    public static final class_3414 field_14667 = of("entity.item_frame.add_item");
    public static final class_3414 field_14675 = of("item.axe.strip");
    public static final class_3414 field_14699 = of("block.stone_button.click_on");
    public static final class_3414 field_14718 = of("block.wood.place");
    public static final class_3414 field_14770 = of("entity.item_frame.remove_item");
    public static final class_3414 field_14808 = of("block.wood.break");
    public static final class_3414 field_14823 = of("block.chest.close");
    public static final class_3414 field_14826 = of("item.bottle.empty");
    public static final class_3414 field_14834 = of("item.bucket.empty");
    public static final class_3414 field_14956 = of("block.redstone_torch.burnout");
    public static final class_3414 field_14975 = of("entity.sheep.shear");
    public static final class_3414 field_14982 = of("block.chest.open");
    public static final class_3414 field_14983 = of("block.wool.break");
    public static final class_3414 field_15075 = of("entity.item.break");
    public static final class_3414 field_15105 = of("block.stone_button.click_off");
    public static final class_3414 field_15126 = of("item.bucket.fill");
    public static final class_3414 field_15197 = of("entity.item.pickup");
    public static final class_3414 field_15219 = of("block.wool.hit");
    public static final class_3414 field_15226 = of("block.wool.place");
    public static final class_3414 field_15237 = of("block.lever.click");
    public static final class_3414 field_17482 = of("item.book.put");
    public static final class_3414 field_17603 = of("block.barrel.close");
    public static final class_3414 field_17604 = of("block.barrel.open");
    public static final class_3414 field_17606 = of("block.sweet_berry_bush.break");
    public static final class_3414 field_17607 = of("block.sweet_berry_bush.place");
    public static final class_3414 field_17617 = of("item.sweet_berries.pick_from_bush");
    public static final class_3414 field_14559 = of("entity.generic.drink");
    public static final class_3414 field_20613 = of("item.honey_bottle.drink");
    public static final class_3414 field_28037 = of("block.pointed_dripstone.drip_water");
    public static final class_3414 field_28291 = of("block.pointed_dripstone.drip_water_into_cauldron");
    public static final class_3414 field_28391 = of("item.dye.use");
    public static final class_3414 field_28567 = of("block.azalea_leaves.break");
    public static final class_3414 field_33433 = of("item.bone_meal.use");
    public static final class_3414 field_37332 = of("block.mud.place");
    public static final class_3414 field_42581 = of("block.decorated_pot.insert");
    public static final class_3414 field_42582 = of("block.decorated_pot.shatter");
    // Sounds the game keeps as registry references (the mod reads them with comp_349()).
    public static final class_6880.class_6883<class_3414> field_14622 = ref("block.note_block.pling");
    public static final class_6880.class_6883<class_3414> field_14776 = ref("block.note_block.xylophone");
    public static final class_6880.class_6883<class_3414> field_15015 = ref("ui.button.click");
    public static final class_6880.class_6883<class_3414> field_15204 = ref("block.note_block.hat");

    /** The sound registered under minecraft:path, registering it first when it is new. */
    static class_3414 of(String path) {
        class_2960 id = class_2960.method_60656(path);
        // An id that is already in the registry returns the event stored there instead of
        // registering a second one.
        return class_7923.field_41172.method_17966(id)
                .orElseGet(() -> class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id)));
    }

    private static class_6880.class_6883<class_3414> ref(String path) {
        class_2960 id = class_2960.method_60656(path);
        return class_2378.method_47985(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
