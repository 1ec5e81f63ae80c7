package com.quavemex.platform.services;

import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3037;
import net.minecraft.class_3414;
import net.minecraft.class_3917;
import net.minecraft.class_3956;

/**
 * 平台无关的注册抽象。
 */
public interface IRegistryHelper {
    /**
     * Registers a block and returns a {@link Supplier} to its holder value
     */
    <T extends class_2248> Supplier<T> registerBlock(String name, Supplier<T> block);

    /**
     * Registers an item and returns a {@link Supplier} to its holder value
     */
    <T extends class_1792> Supplier<T> registerItem(String name, Supplier<T> item);

    /**
     * Registers a block entity type
     */
    <T extends class_2586> Supplier<class_2591<T>> registerBlockEntity(String name,
            BlockEntityFactory<T> factory, class_2248... blocks);

    /**
     * 延迟版 {@link #registerBlockEntity(String, BlockEntityFactory, class_2248...)}：持有方块
     * 供应器列表而非方块实例。
     */
    <T extends class_2586> Supplier<class_2591<T>> registerBlockEntityDeferred(String name,
            BlockEntityFactory<T> factory, List<Supplier<class_2248>> blocks);

    /**
     * 延迟版 {@link #registerBlockEntity(String, BlockEntityFactory, class_2248...)}：持有方块
     * 集合的供应器而非方块实例。
     */
    <T extends class_2586> Supplier<class_2591<T>> registerBlockEntityDeferred(String name,
            BlockEntityFactory<T> factory, Supplier<? extends Collection<class_2248>> blocks);

    /**
     * Shared by all three registerBlockEntity variants. The deferred variants take block
     * suppliers, so the blocks need not exist yet when registering. A constructor reference taking
     * (pos, state) fits here.
     */
    @FunctionalInterface
    interface BlockEntityFactory<T extends class_2586> {
        /**
         * Called with the position and block state the new block entity is created for.
         */
        T create(class_2338 pos, class_2680 state);
    }

    /**
     * Registers an entity type and returns a {@link Supplier} to it
     */
    <T extends class_1297> Supplier<class_1299<T>> registerEntity(String name,
            Supplier<class_1299<T>> type);

    /**
     * Registers a menu type and returns a {@link Supplier} to it
     */
    <T extends class_1703> Supplier<class_3917<T>> registerMenu(String name,
            MenuSupplier<T> factory);

    /**
     * Registers an extended menu type with BlockPos data
     */
    <T extends class_1703> Supplier<class_3917<T>> registerExtendedMenuWithBlockPos(
            String name, BlockPosMenuFactory<T> factory);

    /**
     * 注册一个无 options 的简单粒子类型（{@link class_2400}），返回其 {@link Supplier} 句柄。
     */
    Supplier<class_2400> registerParticle(String name);

    /**
     * 注册一个声音事件，返回其 {@link Supplier} 句柄。
     */
    Supplier<class_3414> registerSoundEvent(String name, Supplier<class_3414> event);

    /**
     * 注册一个配方类型，返回其 {@link Supplier} 句柄。
     */
    <T extends class_1860<?>> Supplier<class_3956<T>> registerRecipeType(String name);

    /**
     * 注册一个配方序列化器，返回其 {@link Supplier} 句柄。
     */
    <T extends class_1860<?>> Supplier<class_1865<T>> registerRecipeSerializer(
            String name, Supplier<class_1865<T>> serializer);

    /**
     * 注册一个创造模式标签页，返回其 {@link Supplier} 句柄。
     */
    Supplier<class_1761> registerCreativeModeTab(String name,
            Supplier<class_1761> tab);

    /**
     * 注册一个世界生成 Feature，返回其 {@link Supplier} 句柄。
     */
    <C extends class_3037>
            Supplier<class_3031<C>> registerFeature(
                    String name, Supplier<class_3031<C>> feature);

    /**
     * Menu constructor for menus that need no extra data: only the container id and the inventory.
     */
    @FunctionalInterface
    interface MenuSupplier<T extends class_1703> {
        T create(int containerId, class_1661 inv);
    }

    /**
     * Like MenuSupplier, plus a block position supplied when the menu is opened, so the menu knows
     * which block it was opened for.
     */
    @FunctionalInterface
    interface BlockPosMenuFactory<T extends class_1703> {
        T create(int containerId, class_1661 inv, class_2338 pos);
    }
}
