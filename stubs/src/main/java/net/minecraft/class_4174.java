package net.minecraft;

/** Stand-in for Minecraft's FoodComponent, written from the mod's callers: nutrition, saturation, always edible, eating time in seconds. */
public record class_4174(int comp_2491, float comp_2492, boolean comp_2493, float comp_2494) {

    /** getEatTicks. */
    public int method_58409() {
        return (int) (comp_2494 * 20.0F);
    }

    /** Stand-in for FoodComponent.Builder. */
    public static class class_4175 {
        private int nutrition;
        private float saturationModifier;
        private boolean alwaysEdible;

        /** nutrition. */
        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /** saturationModifier: saturation is nutrition x modifier x 2. */
        public class_4175 method_19237(float modifier) {
            this.saturationModifier = modifier;
            return this;
        }

        /** alwaysEdible. */
        public class_4175 method_19240() {
            this.alwaysEdible = true;
            return this;
        }

        /** build: eaten in 1.6 seconds. */
        public class_4174 method_19242() {
            return new class_4174(nutrition, nutrition * saturationModifier * 2.0F, alwaysEdible, 1.6F);
        }
    }
}
