package net.minecraft;

/**
 * Stand-in for Minecraft's TreeFeature, written from the world-gen data the mod ships. No trunk or
 * foliage placers are run: it stands the trunk state base-height blocks up from the origin, where
 * each spot is free, then puts the foliage state in the free spots within about two blocks of the
 * trunk's top.
 */
public class class_2944 extends class_3031<class_4643> {
    public class_2944() {
        super(class_4643.field_24921);
    }

    @Override
    public boolean method_13151(class_5821<class_4643> context) {
        class_5281 world = context.method_33652();
        class_4643 config = context.method_33656();
        class_2338 origin = context.method_33655();
        for (int y = 0; y < config.baseHeight; y++) {
            class_2680 state = world.method_8320(origin.method_10086(y));
            if (!state.method_26215() && !state.method_45474()) {
                return false;
            }
        }
        for (int y = 0; y < config.baseHeight; y++) {
            world.method_8652(origin.method_10086(y), config.trunk, 19);
        }
        class_2338 top = origin.method_10086(config.baseHeight - 1);
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -1; dy <= 2; dy++) {
                for (int dz = -2; dz <= 2; dz++) {
                    class_2338 pos = top.method_10069(dx, dy, dz);
                    if (dx * dx + dy * dy + dz * dz <= 5 && world.method_8320(pos).method_26215()) {
                        world.method_8652(pos, config.foliage, 19);
                    }
                }
            }
        }
        return true;
    }
}
