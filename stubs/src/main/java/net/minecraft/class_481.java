package net.minecraft;

/**
 * Stand-in for Minecraft's CreativeInventoryScreen, written from the mod's callers (its mixins are
 * compiled, not applied, so it is never built): the item grid screen over a CreativeScreenHandler.
 */
public class class_481 extends class_465<class_481.class_483> {
    public class_481(class_746 player) {
        super(new class_483(player), player.method_31548(), class_2561.method_43470(""));
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }

    /** Stand-in for CreativeInventoryScreen.CreativeScreenHandler: the shown items. */
    public static class class_483 extends class_1703 {
        /** itemList */
        public final class_2371<class_1799> field_2897 = class_2371.method_10211();

        public class_483(class_1657 player) {
            super(null, 0);
        }

        /** scrollItems (nothing reads the scroll position back). */
        public void method_2473(float position) {
        }

        @Override
        public class_1799 method_7601(class_1657 player, int slot) {
            return class_1799.field_8037;
        }

        @Override
        public boolean method_7597(class_1657 player) {
            return true;
        }
    }
}
