package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's Particle, written from the mod's callers: position, velocity, age, colour
 * and a box that moves (clipped by the blocks' collision boxes when it collides with the world).
 */
public abstract class class_703 {
    protected final class_638 field_3851; // world
    protected double field_3858; // prevPosX
    protected double field_3838; // prevPosY
    protected double field_3856; // prevPosZ
    protected double field_3874; // x
    protected double field_3854; // y
    protected double field_3871; // z
    protected double field_3852; // velocityX
    protected double field_3869; // velocityY
    protected double field_3850; // velocityZ
    private class_238 boundingBox;
    protected boolean field_3845; // onGround
    protected boolean field_3862 = true; // collidesWithWorld
    private boolean stopped;
    protected boolean field_3843; // dead
    protected float field_3849 = 0.6f; // spacingXZ
    protected float field_17892 = 1.8f; // spacingY
    protected final class_5819 field_3840 = class_5819.method_43047(); // random
    protected int field_3866; // age
    protected int field_3847; // maxAge
    protected float field_3844; // gravityStrength
    protected float field_3861 = 1.0f; // red
    protected float field_3842 = 1.0f; // green
    protected float field_3859 = 1.0f; // blue
    protected float field_3841 = 1.0f; // alpha
    protected float field_3839; // angle
    protected float field_3857; // prevAngle
    protected float field_28786 = 0.98f; // velocityMultiplier

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        method_3080(0.2f, 0.2f);
        method_3063(x, y, z);
        this.field_3858 = x;
        this.field_3838 = y;
        this.field_3856 = z;
        this.field_3847 = (int) (4.0f / (field_3840.method_43057() * 0.9f + 0.1f));
    }

    /** The velocity is kept as given (vanilla adds a random spread, which each mod particle overwrites). */
    public class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    /** getType: the sheet the particle is drawn with. */
    public abstract class_3999 method_18122();

    /** buildGeometry: writes the particle's quad for the camera. */
    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);

    /** tick: ages, falls by gravity, moves and slows down. */
    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        method_3069(field_3852, field_3869, field_3850);
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
        if (field_3845) {
            field_3852 *= 0.7;
            field_3850 *= 0.7;
        }
    }

    /** setPos: also re-centres the bounding box. */
    public void method_3063(double x, double y, double z) {
        field_3874 = x;
        field_3854 = y;
        field_3871 = z;
        float w = field_3849 / 2.0f;
        boundingBox = new class_238(x - w, y, z - w, x + w, y + field_17892, z + w);
    }

    /** setBoundingBoxSpacing */
    protected void method_3080(float spacingXZ, float spacingY) {
        if (spacingXZ != field_3849 || spacingY != field_17892) {
            field_3849 = spacingXZ;
            field_17892 = spacingY;
            if (boundingBox != null) {
                double cx = (boundingBox.field_1323 + boundingBox.field_1320) / 2;
                double cz = (boundingBox.field_1321 + boundingBox.field_1324) / 2;
                double by = boundingBox.field_1322;
                boundingBox = new class_238(cx - spacingXZ / 2.0, by, cz - spacingXZ / 2.0, cx + spacingXZ / 2.0, by + spacingY, cz + spacingXZ / 2.0);
            }
        }
    }

    /**
     * move: clipped by the blocks' collision boxes when it collides with the world; a blocked axis
     * stops that velocity, landing sets onGround, and a particle blocked while falling stops for good.
     */
    public void method_3069(double dx, double dy, double dz) {
        if (stopped) {
            return;
        }
        double ox = dx, oy = dy, oz = dz;
        if (field_3862 && (dx != 0 || dy != 0 || dz != 0) && dx * dx + dy * dy + dz * dz < 10000) {
            List<class_238> obstacles = obstacles(boundingBox.method_1009(Math.abs(dx), Math.abs(dy), Math.abs(dz)).method_1014(1.0));
            dy = clip(obstacles, boundingBox, 1, dy);
            class_238 box = boundingBox.method_989(0, dy, 0);
            if (Math.abs(dx) < Math.abs(dz)) {
                dz = clip(obstacles, box, 2, dz);
                box = box.method_989(0, 0, dz);
                dx = clip(obstacles, box, 0, dx);
            } else {
                dx = clip(obstacles, box, 0, dx);
                box = box.method_989(dx, 0, 0);
                dz = clip(obstacles, box, 2, dz);
            }
        }
        if (dx != 0 || dy != 0 || dz != 0) {
            boundingBox = boundingBox.method_989(dx, dy, dz);
            field_3874 = (boundingBox.field_1323 + boundingBox.field_1320) / 2.0;
            field_3854 = boundingBox.field_1322;
            field_3871 = (boundingBox.field_1321 + boundingBox.field_1324) / 2.0;
        }
        if (Math.abs(oy) >= 1.0E-5 && Math.abs(dy) < 1.0E-5) {
            stopped = true;
        }
        field_3845 = oy != dy && oy < 0.0;
        if (ox != dx) {
            field_3852 = 0.0;
        }
        if (oz != dz) {
            field_3850 = 0.0;
        }
    }

    /** The collision boxes (in world coordinates) of the blocks the area touches. */
    private List<class_238> obstacles(class_238 area) {
        List<class_238> out = new ArrayList<>();
        for (int x = (int) Math.floor(area.field_1323); x <= (int) Math.floor(area.field_1320); x++) {
            for (int y = (int) Math.floor(area.field_1322); y <= (int) Math.floor(area.field_1325); y++) {
                for (int z = (int) Math.floor(area.field_1321); z <= (int) Math.floor(area.field_1324); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_2680 state = field_3851.method_8320(pos);
                    if (state.method_26215()) {
                        continue;
                    }
                    for (class_238 box : state.method_26194(field_3851, pos, class_3726.method_16194()).method_1090()) {
                        out.add(box.method_989(x, y, z));
                    }
                }
            }
        }
        return out;
    }

    /** How far the box may move along an axis (0 x, 1 y, 2 z) before it hits an obstacle. */
    private static double clip(List<class_238> obstacles, class_238 box, int axis, double d) {
        if (d == 0) {
            return 0;
        }
        double[] b = bounds(box);
        for (class_238 o : obstacles) {
            double[] c = bounds(o);
            boolean overlaps = true;
            for (int a = 0; a < 3; a++) {
                if (a != axis && (c[a + 3] <= b[a] + 1.0E-7 || c[a] >= b[a + 3] - 1.0E-7)) {
                    overlaps = false;
                }
            }
            if (!overlaps) {
                continue;
            }
            if (d > 0 && c[axis] >= b[axis + 3] - 1.0E-7) {
                d = Math.min(d, c[axis] - b[axis + 3]);
            } else if (d < 0 && c[axis + 3] <= b[axis] + 1.0E-7) {
                d = Math.max(d, c[axis + 3] - b[axis]);
            }
        }
        return d;
    }

    private static double[] bounds(class_238 box) {
        return new double[] {box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324};
    }

    /**
     * getBrightness: the packed light where the particle is. Headless there is no light engine: full
     * sky light, and as block light what the block there gives off.
     */
    protected int method_3068(float tickDelta) {
        int blockLight = field_3851.method_8320(class_2338.method_49637(field_3874, field_3854, field_3871)).method_26213();
        return 15 << 20 | blockLight << 4;
    }

    /** markDead */
    public void method_3085() {
        field_3843 = true;
    }

    /** isAlive */
    public boolean method_3086() {
        return !field_3843;
    }

    /** The particle's position (x, y, z). */
    public class_243 pos() {
        return new class_243(field_3874, field_3854, field_3871);
    }

    public int maxAge() {
        return field_3847;
    }

    /** The particle's colour and alpha (r, g, b, a, 0..1). */
    public float[] color() {
        return new float[] {field_3861, field_3842, field_3859, field_3841};
    }
}
