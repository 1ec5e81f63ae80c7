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
        super(true);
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

    /**
     * The step of randomBlockDisplayTick for one position around the player: the block's
     * randomDisplayTick (method_9496) runs with this client world.
     */
    public void randomBlockDisplayTick(class_2338 pos) {
        class_2680 state = method_8320(pos);
        state.method_26204().method_9496(state, this, pos, field_9229);
    }

    /** tickEntities: every entity still in the world, then the block-entity tickers. */
    public void method_18116() {
        tickEntities();
        tickBlockEntities();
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
