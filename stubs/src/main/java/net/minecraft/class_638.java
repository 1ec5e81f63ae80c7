package net.minecraft;

/**
 * Stand-in for Minecraft's ClientWorld, written from the mod's callers: a client-side world (isClient)
 * with the recipes and registries the server sent; the particles it is asked to add also go to the
 * client's particle manager.
 */
public class class_638 extends class_1937 {
    private final class_1863 recipeManager;
    private final class_5455 registries;

    public class_638(class_1863 recipeManager, class_5455 registries) {
        super(class_1937.field_25179, true);
        this.recipeManager = recipeManager;
        this.registries = registries;
    }

    @Override
    public class_1863 method_8433() {
        return recipeManager;
    }

    @Override
    public class_5455 method_30349() {
        return registries;
    }

    /** getServer: a client world has none. */
    @Override
    public net.minecraft.server.MinecraftServer method_8503() {
        return null;
    }

    /** addParticle: recorded by the world and spawned by the client's particle manager. */
    @Override
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        super.method_8406(effect, x, y, z, vx, vy, vz);
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1687 == this) {
            client.field_1713.method_3056(effect, x, y, z, vx, vy, vz);
        }
    }
}
