/*
 * Collects the mod's content into Forge deferred registers, one per content kind, all under the
 * "fabulous-furnished" namespace. Each register method hands its name and supplier to the matching
 * register and returns the handle as a plain Supplier, which resolves only after Forge runs that
 * registry's event. The suppliers themselves run lazily during the event, so lookups of other
 * entries inside them see finished objects. registerAll must be called with the mod event bus for
 * any entry to be created.
 */
package com.quavemex.forge.platform;

import com.quavemex.platform.services.IRegistryHelper;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@SuppressWarnings("removal")
public class ForgeRegistryHelper implements IRegistryHelper {

    /**
     * These are instance fields, not static, so each helper owns its own registers: registerAll
     * must be called on the same instance that the register methods fill.
     */
    private final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "fabulous-furnished");
    private final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "fabulous-furnished");
    private final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "fabulous-furnished");
    private final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "fabulous-furnished");
    private final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "fabulous-furnished");
    private final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "fabulous-furnished");
    private final DeferredRegister<net.minecraft.sounds.SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "fabulous-furnished");
    private final DeferredRegister<net.minecraft.world.item.crafting.RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "fabulous-furnished");
    private final DeferredRegister<net.minecraft.world.item.crafting.RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "fabulous-furnished");
    /**
     * Creative tabs use the vanilla registry key rather than a ForgeRegistries entry.
     */
    private final DeferredRegister<net.minecraft.world.item.CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(net.minecraft.core.registries.Registries.f_279569_, "fabulous-furnished");
    private final DeferredRegister<net.minecraft.world.level.levelgen.feature.Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "fabulous-furnished");

    /**
     * Guards registerAll so each register is attached to the bus at most once per instance.
     */
    private boolean registered = false;

    public void registerAll(IEventBus bus) {
        // A repeat call returns here without touching the bus, so each register subscribes only
        // once.
        if (registered) {
            return;
        }
        registered = true;

        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        ENTITIES.register(bus);
        MENUS.register(bus);
        PARTICLES.register(bus);
        SOUNDS.register(bus);
        RECIPE_TYPES.register(bus);
        RECIPE_SERIALIZERS.register(bus);
        CREATIVE_TABS.register(bus);
        FEATURES.register(bus);
    }

    @Override
    public <T extends Block> Supplier<T> registerBlock(String name, Supplier<T> block) {
        // The returned handle resolves only after the block registry event has run, so callers
        // should not call get on it during construction.
        RegistryObject<T> obj = BLOCKS.register(name, block);
        return obj;
    }

    @Override
    public <T extends Item> Supplier<T> registerItem(String name, Supplier<T> item) {
        RegistryObject<T> obj = ITEMS.register(name, item);
        return obj;
    }

    @Override
    public <T extends BlockEntity> Supplier<BlockEntityType<T>> registerBlockEntity(
            String name, BlockEntityFactory<T> factory, Block... blocks) {
        // The blocks varargs array is captured as given, so those blocks must already exist at
        // call time; the deferred overloads cover blocks that are still registry handles.
        return BLOCK_ENTITIES.register(name, () -> BlockEntityType.Builder.m_155273_(factory::create, blocks).m_58966_(null));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BlockEntity> Supplier<BlockEntityType<T>> registerBlockEntityDeferred(
            String name, BlockEntityFactory<T> factory, List<Supplier<Block>> blockSuppliers) {
        return BLOCK_ENTITIES.register(name, () -> {
            // Suppliers are read only when the block entity event runs, after blocks exist, and
            // null results are dropped; three suppliers with one returning null give a two-block
            // array.
            Block[] resolved = blockSuppliers.stream()
                    .map(Supplier::get)
                    .filter(java.util.Objects::nonNull)
                    .toArray(Block[]::new);
            return BlockEntityType.Builder.m_155273_(factory::create, resolved).m_58966_(null);
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BlockEntity> Supplier<BlockEntityType<T>> registerBlockEntityDeferred(
            String name, BlockEntityFactory<T> factory, Supplier<? extends java.util.Collection<Block>> blocksSupplier) {
        return BLOCK_ENTITIES.register(name, () -> {
            java.util.Collection<Block> collection = blocksSupplier.get();
            // A null collection yields an empty valid-block array instead of failing; null
            // elements are filtered as in the list overload.
            Block[] resolved = collection == null ? new Block[0] : collection.stream()
                    .filter(java.util.Objects::nonNull)
                    .toArray(Block[]::new);
            return BlockEntityType.Builder.m_155273_(factory::create, resolved).m_58966_(null);
        });
    }

    @Override
    public <T extends Entity> Supplier<EntityType<T>> registerEntity(String name, Supplier<EntityType<T>> type) {
        RegistryObject<EntityType<T>> obj = ENTITIES.register(name, type);
        return obj;
    }

    @Override
    public <T extends AbstractContainerMenu> Supplier<MenuType<T>> registerMenu(
            String name, MenuSupplier<T> factory) {
        // The menu type wraps factory::create, with FeatureFlags.f_244377_ passed as given.
        return MENUS.register(name, () -> new MenuType<>(factory::create, FeatureFlags.f_244377_));
    }

    @Override
    public <T extends AbstractContainerMenu> Supplier<MenuType<T>> registerExtendedMenuWithBlockPos(
            String name, BlockPosMenuFactory<T> factory) {
        // The Forge factory gets the extra-data buffer sent when the menu opens; the value read by
        // buf.m_130135_() becomes the factory's third argument, so the opening side must write
        // that value.
        return MENUS.register(name, () -> IForgeMenuType.create((syncId, inv, buf) ->
                factory.create(syncId, inv, buf.m_130135_())));
    }

    @Override
    public Supplier<SimpleParticleType> registerParticle(String name) {
        // Each call builds a new SimpleParticleType under the given name, with false passed as
        // given.
        RegistryObject<SimpleParticleType> obj = PARTICLES.register(name, () -> new SimpleParticleType(false));
        return obj;
    }

    @Override
    public Supplier<net.minecraft.sounds.SoundEvent> registerSoundEvent(String name, Supplier<net.minecraft.sounds.SoundEvent> sound) {
        return SOUNDS.register(name, sound);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends net.minecraft.world.item.crafting.Recipe<?>> Supplier<RecipeType<T>> registerRecipeType(
            String name) {
        // The recipe type's id matches its registry key: name "sawing" gives
        // fabulous-furnished:sawing. The unchecked cast through Supplier<?> turns the wildcard
        // handle into the caller's generic type.
        return (Supplier<RecipeType<T>>) (Supplier<?>) RECIPE_TYPES.register(name, () -> RecipeType.simple(new ResourceLocation("fabulous-furnished", name)));
    }

    @Override
    public <T extends net.minecraft.world.item.crafting.Recipe<?>> Supplier<net.minecraft.world.item.crafting.RecipeSerializer<T>> registerRecipeSerializer(
            String name, Supplier<net.minecraft.world.item.crafting.RecipeSerializer<T>> serializer) {
        // The register takes a wildcard-typed supplier, so the typed one is cast to it and the
        // returned handle cast back; both casts are unchecked.
        @SuppressWarnings("unchecked")
        Supplier<net.minecraft.world.item.crafting.RecipeSerializer<?>> s =
                (Supplier<net.minecraft.world.item.crafting.RecipeSerializer<?>>) (Supplier<?>) serializer;
        return (Supplier<net.minecraft.world.item.crafting.RecipeSerializer<T>>) (Supplier<?>)
                RECIPE_SERIALIZERS.register(name, s);
    }

    @Override
    public Supplier<net.minecraft.world.item.CreativeModeTab> registerCreativeModeTab(
            String name, Supplier<net.minecraft.world.item.CreativeModeTab> tab) {
        return CREATIVE_TABS.register(name, tab);
    }

    @Override
    public <C extends net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration> Supplier<net.minecraft.world.level.levelgen.feature.Feature<C>> registerFeature(
            String name, Supplier<net.minecraft.world.level.levelgen.feature.Feature<C>> feature) {
        // The same wildcard round trip as for serializers: the supplier is viewed as Feature<?>
        // for the register and the handle as Feature<C> for the caller.
        return (Supplier<net.minecraft.world.level.levelgen.feature.Feature<C>>) (Supplier<?>) FEATURES.register(name, (Supplier<net.minecraft.world.level.levelgen.feature.Feature<?>>) (Supplier<?>) feature);
    }
}
