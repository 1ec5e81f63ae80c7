package net.minecraft;

/** Stand-in for Minecraft's Biome, written from the mod's callers. */
public class class_1959 {
    private final boolean hasPrecipitation;
    private final float temperature;
    /** Colours the client tints water, grass and foliage with (vanilla plains by default; settable). */
    public int waterColor = 0x3F76E4;
    public int grassColor = 0x91BD59;
    public int foliageColor = 0x77AB2F;

    public class_1959(boolean hasPrecipitation, float temperature) {
        this.hasPrecipitation = hasPrecipitation;
        this.temperature = temperature;
    }

    /** getPrecipitation: none in dry biomes, snow where it is cold, rain elsewhere. */
    public class_1963 method_48162(class_2338 pos) {
        if (!hasPrecipitation) return class_1963.field_9384;
        return temperature < 0.15f ? class_1963.field_9383 : class_1963.field_9382;
    }

    /** getWaterColor */
    public int method_8687() { return waterColor; }

    /** getGrassColorAt */
    public int method_8711(double x, double z) { return grassColor; }

    /** getFoliageColor */
    public int method_8698() { return foliageColor; }

    /** Stand-in for Biome.Precipitation. */
    public enum class_1963 implements class_3542 {
        field_9384("none"), field_9382("rain"), field_9383("snow");

        private final String name;

        class_1963(String name) { this.name = name; }

        @Override
        public String method_15434() { return name; }
    }
}
