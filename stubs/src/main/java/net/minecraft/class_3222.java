package net.minecraft;

import java.util.OptionalInt;
import java.util.function.BiConsumer;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerPlayerEntity, written from the mod's callers. */
public class class_3222 extends class_1657 {
    /** server. */
    public final MinecraftServer field_13995;
    /** interactionManager. */
    public final class_3225 field_13974;
    private int screenHandlerSyncId;
    /**
     * Called after a menu opened (the factory, the new menu); the stand-in's loopback sets it when
     * a client connects as this player, to open the client's copy (the game's open-screen packet).
     */
    public BiConsumer<class_3908, class_1703> standinMenuOpened;

    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
        this.field_13995 = server;
        this.field_13974 = new class_3225(this);
    }

    /** tick: the entity tick; a menu the player can no longer use closes, an open one sends its changes (sendContentUpdates). */
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_7512 != null && !field_7512.method_7597(this)) {
            method_7346();
        }
        if (field_7512 != null) {
            field_7512.method_7623();
        }
    }

    /** getServerWorld. */
    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** openHandledScreen: closes the open menu, makes the factory's menu with the next sync id and makes it current. */
    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        if (field_7512 != null) {
            method_7346();
        }
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 menu = factory.method_17357(screenHandlerSyncId, method_31548(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        field_7512 = menu;
        if (standinMenuOpened != null) {
            standinMenuOpened.accept(factory, menu);
        }
        return OptionalInt.of(screenHandlerSyncId);
    }
}
