/*
 * Registers this mod's game content on NeoForge through one deferred register per registry kind,
 * all under one namespace. Each register method only queues a supplier and returns the resulting
 * holder as a Supplier. NeoForge builds and adds the object when it fires that registry's event,
 * so callers must not call get() on a returned supplier before then. subscribeAll hooks every
 * deferred register to the mod event bus, and nothing queued here is ever registered unless it
 * runs before those events fire.
 */
package com.quavemex.neoforge.platform;

import com.quavemex.platform.services.IRegistryHelper;

import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NeoForgeRegistryHelper implements IRegistryHelper {

    /**
     * Namespace of every id made here; for example, the name "oak_chair" becomes the id
     * "fabulous-furnished:oak_chair".
     */
    private static final String NAMESPACE = "fabulous-furnished";

    /**
     * Each deferred register holds its queued entries until subscribeAll attaches it to the bus.
     */
    private final DeferredRegister<Block> blocks = DeferredRegister.create(Registries.BLOCK, NAMESPACE);
    private final DeferredRegister<Item> items = DeferredRegister.create(Registries.ITEM, NAMESPACE);
    private final DeferredRegister<BlockEntityType<?>> blockEntities = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, NAMESPACE);
    private final DeferredRegister<EntityType<?>> entities = DeferredRegister.create(Registries.ENTITY_TYPE, NAMESPACE);
    private final DeferredRegister<MenuType<?>> menus = DeferredRegister.create(Registries.MENU, NAMESPACE);
    private final DeferredRegister<ParticleType<?>> particles = DeferredRegister.create(Registries.PARTICLE_TYPE, NAMESPACE);
    private final DeferredRegister<SoundEvent> sounds = DeferredRegister.create(Registries.SOUND_EVENT, NAMESPACE);
    private final DeferredRegister<RecipeType<?>> recipeTypes = DeferredRegister.create(Registries.RECIPE_TYPE, NAMESPACE);
    private final DeferredRegister<RecipeSerializer<?>> recipeSerializers = DeferredRegister.create(Registries.RECIPE_SERIALIZER, NAMESPACE);
    private final DeferredRegister<CreativeModeTab> creativeTabs = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, NAMESPACE);
    private final DeferredRegister<Feature<?>> features = DeferredRegister.create(Registries.FEATURE, NAMESPACE);

    /**
     * Must be called with the mod event bus before the registry events fire; the register methods
     * below only queue suppliers, and entries queued after the events have fired are not added.
     */
    public void subscribeAll(IEventBus modEventBus) {
        blocks.register(modEventBus);
        items.register(modEventBus);
        blockEntities.register(modEventBus);
        entities.register(modEventBus);
        menus.register(modEventBus);
        particles.register(modEventBus);
        sounds.register(modEventBus);
        recipeTypes.register(modEventBus);
        recipeSerializers.register(modEventBus);
        creativeTabs.register(modEventBus);
        features.register(modEventBus);
    }

    // --- IRegistryHelper implementation ---

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Block> Supplier<T> registerBlock(String name, Supplier<T> block) {
        // A Supplier<T> cannot be passed where Supplier<Block> is expected, so it is cast through
        // Supplier<?>; the returned holder yields the very object the caller's supplier built, so
        // the cast back to Supplier<T> holds at runtime.
        return (Supplier<T>) blocks.register(name, (Supplier<Block>) (Supplier<?>) block);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Item> Supplier<T> registerItem(String name, Supplier<T> item) {
        return (Supplier<T>) items.register(name, (Supplier<Item>) (Supplier<?>) item);
    }

    @Override
    public <T extends BlockEntity> Supplier<BlockEntityType<T>> registerBlockEntity(
            String name, BlockEntityFactory<T> factory, Block... blocks) {
        // The blocks array is captured now, so the caller must already hold built Block instances;
        // the deferred variants below avoid that need. The builder ties the factory to exactly
        // these blocks, and build(null) supplies no data-fixer type.
        return blockEntities.register(name, () -> BlockEntityType.Builder
                .of(factory::create, blocks)
                .build(null));
    }

    @Override
    public <T extends BlockEntity> Supplier<BlockEntityType<T>> registerBlockEntityDeferred(
            String name, BlockEntityFactory<T> factory, List<Supplier<Block>> blockSuppliers) {
        // Resolving each block supplier inside the lambda delays get() until NeoForge builds this
        // type during registration, after the blocks exist. An empty list gives a type tied to no
        // block.
        return blockEntities.register(name, () -> {
            Block[] resolved = blockSuppliers.stream()
                    .map(Supplier::get)
                    .toArray(Block[]::new);
            return BlockEntityType.Builder
                    .of(factory::create, resolved)
                    .build(null);
        });
    }

    @Override
    public <T extends BlockEntity> Supplier<BlockEntityType<T>> registerBlockEntityDeferred(
            String name, BlockEntityFactory<T> factory, Supplier<? extends Collection<Block>> blocksSupplier) {
        return blockEntities.register(name, () -> {
            // Unlike the list variant, one supplier returns the whole collection, so which blocks
            // qualify is decided only when the type is built.
            Block[] resolved = blocksSupplier.get().toArray(Block[]::new);
            return BlockEntityType.Builder
                    .of(factory::create, resolved)
                    .build(null);
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Entity> Supplier<EntityType<T>> registerEntity(
            String name, Supplier<EntityType<T>> type) {
        // Double cast for the same reason as in registerBlock, since EntityType<T> and
        // EntityType<?> suppliers are not directly convertible.
        return (Supplier<EntityType<T>>) (Supplier<?>) entities.register(name,
                (Supplier<EntityType<?>>) (Supplier<?>) type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends AbstractContainerMenu> Supplier<MenuType<T>> registerMenu(
            String name, MenuSupplier<T> factory) {
        // The factory receives no extra data from the server; DEFAULT_FLAGS means the menu needs
        // no feature flag to be enabled.
        return (Supplier<MenuType<T>>) (Supplier<?>) menus.register(name,
                () -> new MenuType<T>(
                        factory::create,
                        FeatureFlags.DEFAULT_FLAGS));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends AbstractContainerMenu> Supplier<MenuType<T>> registerExtendedMenuWithBlockPos(
            String name, BlockPosMenuFactory<T> factory) {
        // The client rebuilds this menu from the buffer the server sends and reads a BlockPos
        // first, so whoever opens the menu must write that position first in the extra data.
        return (Supplier<MenuType<T>>) (Supplier<?>) menus.register(name,
                () -> IMenuTypeExtension.create(
                        (syncId, inv, buf) -> factory.create(syncId, inv, buf.readBlockPos())));
    }

    @Override
    public Supplier<SimpleParticleType> registerParticle(String name) {
        // False leaves the particle subject to the client's normal particle limits.
        return particles.register(name, () -> new SimpleParticleType(false));
    }

    @Override
    public Supplier<SoundEvent> registerSoundEvent(String name, Supplier<SoundEvent> sound) {
        // Sound and creative tab suppliers already match their registry types, so they are passed
        // on without casts.
        return sounds.register(name, sound);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> Supplier<RecipeType<T>> registerRecipeType(String name) {
        // The anonymous type only overrides toString to report its id; for the name "sawing" it
        // prints "fabulous-furnished:sawing", which helps when types are logged or compared by
        // text.
        return (Supplier<RecipeType<T>>) (Supplier<?>) recipeTypes.register(name,
                () -> (RecipeType<T>) new RecipeType<T>() {
                    @Override
                    public String toString() {
                        return NAMESPACE + ":" + name;
                    }
                });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> Supplier<RecipeSerializer<T>> registerRecipeSerializer(
            String name, Supplier<RecipeSerializer<T>> serializer) {
        // Cast through Supplier<?> in both directions because RecipeSerializer<T> and
        // RecipeSerializer<?> suppliers are not directly convertible.
        return (Supplier<RecipeSerializer<T>>) (Supplier<?>) recipeSerializers.register(name,
                (Supplier<RecipeSerializer<?>>) (Supplier<?>) serializer);
    }

    @Override
    public Supplier<CreativeModeTab> registerCreativeModeTab(
            String name, Supplier<CreativeModeTab> tab) {
        return creativeTabs.register(name, tab);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <C extends FeatureConfiguration> Supplier<Feature<C>> registerFeature(
            String name, Supplier<Feature<C>> feature) {
        // Same double cast as the other generic registries; the holder still yields the caller's
        // Feature<C>.
        return (Supplier<Feature<C>>) (Supplier<?>) features.register(name,
                (Supplier<Feature<?>>) (Supplier<?>) feature);
    }
}
