/*
 * Registers game content straight into the vanilla built-in registries under one namespace. Each
 * method obtains the object, registers it during the call, and returns a supplier that always
 * yields that same instance, so content is registered in the order the calls are made. The block
 * entity variants differ only in how their valid blocks arrive, and every form is resolved during
 * the call.
 */
package com.quavemex.fabric.platform;

import com.quavemex.platform.services.IRegistryHelper;

import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1703;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3037;
import net.minecraft.class_3414;
import net.minecraft.class_3917;
import net.minecraft.class_3956;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/**
 * 注册助手的Fabric实现。
 */
public class FabricRegistryHelper implements IRegistryHelper {

    /**
     * Namespace of every identifier built by loc, and so of everything this helper registers.
     */
    private static final String NAMESPACE = "fabulous-furnished";

    /**
     * Combines the namespace with the given path, so "oak_chair" gives the identifier
     * fabulous-furnished:oak_chair.
     */
    private class_2960 loc(String name) {
        return class_2960.method_60655(NAMESPACE, name);
    }

    @Override
    public <T extends class_2248> Supplier<T> registerBlock(String name, Supplier<T> block) {
        // The supplier is invoked once, here, so the object exists and is registered before this
        // method returns, and the returned lambda just captures it.
        var registered = class_2378.method_10230(class_7923.field_41175, loc(name), block.get());
        return () -> registered;
    }

    @Override
    public <T extends class_1792> Supplier<T> registerItem(String name, Supplier<T> item) {
        var registered = class_2378.method_10230(class_7923.field_41178, loc(name), item.get());
        return () -> registered;
    }

    /**
     * The listed blocks become the blocks this type is valid for, and passing none gives an empty
     * array.
     */
    @Override
    public <T extends class_2586> Supplier<class_2591<T>> registerBlockEntity(
            String name, BlockEntityFactory<T> factory, class_2248... blocks) {
        // No data fixer type is supplied, so null is passed to the builder
        class_2591<T> registered = class_2378.method_10230(class_7923.field_41181, loc(name),
                class_2591.class_2592.<T>method_20528(factory::create, blocks).method_11034(null));
        return () -> registered;
    }

    @Override
    public <T extends class_2586> Supplier<class_2591<T>> registerBlockEntityDeferred(
            String name, BlockEntityFactory<T> factory, List<Supplier<class_2248>> blockSuppliers) {
        // Despite the deferred name, every block supplier is called here during registration, so
        // each must already be able to return its block.
        class_2248[] blocks = blockSuppliers.stream().map(Supplier::get).toArray(class_2248[]::new);
        class_2591<T> registered = class_2378.method_10230(class_7923.field_41181, loc(name),
                class_2591.class_2592.<T>method_20528(factory::create, blocks).method_11034(null));
        return () -> registered;
    }

    @Override
    public <T extends class_2586> Supplier<class_2591<T>> registerBlockEntityDeferred(
            String name, BlockEntityFactory<T> factory, Supplier<? extends Collection<class_2248>> blocksSupplier) {
        // The collection supplier is called once, here, and its contents are copied into a new
        // array typed by the zero-length argument.
        class_2248[] blocks = blocksSupplier.get().toArray(new class_2248[0]);
        class_2591<T> registered = class_2378.method_10230(class_7923.field_41181, loc(name),
                class_2591.class_2592.<T>method_20528(factory::create, blocks).method_11034(null));
        return () -> registered;
    }

    @Override
    public <T extends class_1297> Supplier<class_1299<T>> registerEntity(
            String name, Supplier<class_1299<T>> type) {
        var registered = class_2378.method_10230(class_7923.field_41177, loc(name), type.get());
        return () -> registered;
    }

    @Override
    public <T extends class_1703> Supplier<class_3917<T>> registerMenu(
            String name, MenuSupplier<T> factory) {
        // For the plain menu type, the factory's create method becomes the constructor and is
        // paired with a fixed flag constant from class_7701.
        class_3917<T> type = new class_3917<>(factory::create, class_7701.field_40183);
        var registered = class_2378.method_10230(class_7923.field_41187, loc(name), type);
        return () -> registered;
    }

    @Override
    public <T extends class_1703> Supplier<class_3917<T>> registerExtendedMenuWithBlockPos(
            String name, BlockPosMenuFactory<T> factory) {
        // Fabric's extended type carries extra opening data, here a block position encoded with
        // class_2338's codec, which the lambda passes on as the factory's third argument.
        ExtendedScreenHandlerType<T, class_2338> type = new ExtendedScreenHandlerType<>(
                (windowId, inventory, data) -> factory.create(windowId, inventory, data),
                class_2338.field_48404);
        class_3917<T> registered = class_2378.method_10230(class_7923.field_41187, loc(name), type);
        return () -> registered;
    }

    @Override
    public Supplier<class_2400> registerParticle(String name) {
        class_2400 registered = class_2378.method_10230(class_7923.field_41180, loc(name),
                FabricParticleTypes.simple());
        return () -> registered;
    }

    @Override
    public Supplier<class_3414> registerSoundEvent(String name, Supplier<class_3414> sound) {
        var registered = class_2378.method_10230(class_7923.field_41172, loc(name), sound.get());
        return () -> registered;
    }

    @Override
    public <T extends class_1860<?>> Supplier<class_3956<T>> registerRecipeType(String name) {
        // The recipe type needs no behaviour of its own, so an anonymous instance is registered,
        // with only toString overridden.
        class_3956<T> registered = class_2378.method_10230(class_7923.field_41188, loc(name), new class_3956<T>() {
            @Override
            public String toString() {
                // Returns the bare name without the namespace, so a type registered as "grill"
                // prints as grill, not fabulous-furnished:grill.
                return name;
            }
        });
        return () -> registered;
    }

    @Override
    public <T extends class_1860<?>> Supplier<class_1865<T>> registerRecipeSerializer(
            String name, Supplier<class_1865<T>> serializer) {
        var registered = class_2378.method_10230(class_7923.field_41189, loc(name), serializer.get());
        return () -> registered;
    }

    @Override
    public Supplier<class_1761> registerCreativeModeTab(
            String name, Supplier<class_1761> tab) {
        var registered = class_2378.method_10230(class_7923.field_44687, loc(name), tab.get());
        return () -> registered;
    }

    @Override
    public <C extends class_3037>
            Supplier<class_3031<C>> registerFeature(
                    String name, Supplier<class_3031<C>> feature) {
        // The configuration type C only shapes the generic signature and is not checked here.
        var registered = class_2378.method_10230(class_7923.field_41144, loc(name), feature.get());
        return () -> registered;
    }

}
