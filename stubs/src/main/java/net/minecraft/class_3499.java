package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's StructureTemplate, written from the mod's callers: block states at
 * positions relative to the template's corner, and a size. Entities and block-entity data are not
 * kept (the mod places none).
 */
public class class_3499 {
    private record BlockInfo(class_2338 pos, class_2680 state) {
    }

    private final List<BlockInfo> blocks = new ArrayList<>();
    private class_2382 size = class_2382.field_11176;

    /**
     * A template from its saved form: "size" [x, y, z], a "palette" of {"Name", "Properties"} states
     * and "blocks" of {"pos" [x, y, z], "state" palette index}.
     */
    @SuppressWarnings("unchecked")
    static class_3499 fromNbt(Map<String, Object> nbt) {
        class_3499 template = new class_3499();
        List<class_2680> palette = new ArrayList<>();
        for (Object entry : (List<Object>) nbt.get("palette")) {
            Map<String, Object> state = (Map<String, Object>) entry;
            palette.add(class_2512.state((String) state.get("Name"), (Map<String, Object>) state.getOrDefault("Properties", Map.of())));
        }
        for (Object entry : (List<Object>) nbt.get("blocks")) {
            Map<String, Object> block = (Map<String, Object>) entry;
            template.blocks.add(new BlockInfo(pos((List<Object>) block.get("pos")), palette.get((Integer) block.get("state"))));
        }
        class_2338 size = pos((List<Object>) nbt.get("size"));
        template.size = new class_2382(size.method_10263(), size.method_10264(), size.method_10260());
        return template;
    }

    private static class_2338 pos(List<Object> xyz) {
        return new class_2338((Integer) xyz.get(0), (Integer) xyz.get(1), (Integer) xyz.get(2));
    }

    /** getSize */
    public class_2382 method_15160() {
        return size;
    }

    /** saveFromWorld: keeps the blocks of the box from start with the given size, less ignoredBlock. */
    public void method_15174(class_1937 world, class_2338 start, class_2382 dimensions, boolean includeEntities, class_2248 ignoredBlock) {
        if (dimensions.method_10263() < 1 || dimensions.method_10264() < 1 || dimensions.method_10260() < 1) {
            return;
        }
        blocks.clear();
        for (int x = 0; x < dimensions.method_10263(); x++) {
            for (int y = 0; y < dimensions.method_10264(); y++) {
                for (int z = 0; z < dimensions.method_10260(); z++) {
                    class_2680 state = world.method_8320(start.method_10069(x, y, z));
                    if (ignoredBlock == null || !state.method_27852(ignoredBlock)) {
                        blocks.add(new BlockInfo(new class_2338(x, y, z), state));
                    }
                }
            }
        }
        size = dimensions;
    }

    /**
     * place: sets each kept block, mirrored and rotated about the placement pivot, at pos plus its
     * turned offset, with the given flags. False for an empty or zero-sized template.
     */
    public boolean method_15172(class_5281 world, class_2338 pos, class_2338 pivot, class_3492 placement, class_5819 random, int flags) {
        if (blocks.isEmpty() || size.method_10263() < 1 || size.method_10264() < 1 || size.method_10260() < 1) {
            return false;
        }
        for (BlockInfo info : blocks) {
            class_2338 at = transform(info.pos(), placement.mirror, placement.rotation, placement.position).method_10081(pos);
            world.method_8652(at, info.state().method_26185(placement.mirror).method_26186(placement.rotation), flags);
        }
        return true;
    }

    /** transformAround: mirrors, then turns the relative position about the pivot's x and z. */
    private static class_2338 transform(class_2338 pos, class_2415 mirror, class_2470 rotation, class_2338 pivot) {
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        if (mirror == class_2415.field_11300) {
            z = -z;
        } else if (mirror == class_2415.field_11301) {
            x = -x;
        }
        int px = pivot.method_10263();
        int pz = pivot.method_10260();
        if (rotation == class_2470.field_11465) {
            return new class_2338(px - pz + z, y, px + pz - x);
        } else if (rotation == class_2470.field_11463) {
            return new class_2338(px + pz - z, y, pz - px + x);
        } else if (rotation == class_2470.field_11464) {
            return new class_2338(px + px - x, y, pz + pz - z);
        }
        return new class_2338(x, y, z);
    }
}
