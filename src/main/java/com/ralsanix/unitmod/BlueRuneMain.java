/*
 * Declares the mod's blocks and items through Forge deferred registers and hooks them into the mod
 * event bus when the loader builds this class. Nearly every block has a matching BlockItem under
 * the same registry name, and each item supplier reads its block's RegistryObject only when it
 * runs, after the block has been created. The constructor attaches all registers and listeners
 * during mod construction, before any registry events fire. A client-only nested subscriber then
 * assigns render layers to the ladder blocks once client setup runs.
 */
package com.ralsanix.unitmod;

import com.mojang.logging.LogUtils;
import com.ralsanix.unitmod.Item.BlueRune.BlueRune;
import com.ralsanix.unitmod.Item.PurpleRune.PurpleRune;
import com.ralsanix.unitmod.Item.Unit.UnitItem;
import com.ralsanix.unitmod.Item.modCreativemodTabs;
import com.ralsanix.unitmod.Sound.ModSounds;
import com.ralsanix.unitmod.Utils.BlockEntityTypesMod;
import com.ralsanix.unitmod.Utils.ClientEvents;
import com.ralsanix.unitmod.block.CloneBlock.CloneBlock;
import com.ralsanix.unitmod.block.HolographicLadderBlock.HolographicLadderBlock;
import com.ralsanix.unitmod.block.HolographicLadderBlock.HolographicLadderTransparentBlock;
import com.ralsanix.unitmod.block.IronLadderBlock.IronLadderBlock;
import com.ralsanix.unitmod.block.MetalBarrelBlock.MetalBarrelBlock;
import com.ralsanix.unitmod.block.PlateBlock.ElytraPlateBlock;
import com.ralsanix.unitmod.block.PlateBlock.JumpPlateBlock;
import com.ralsanix.unitmod.block.PlateBlock.TeleportPlateBlock;
import com.ralsanix.unitmod.block.RedstoneTeleportBlock.RedstoneTeleportBlock;
import com.ralsanix.unitmod.block.TeleportBarrelBlock.TeleportBarrelBlock;
import com.ralsanix.unitmod.block.TeleportBlock.TeleportBlock;
import com.ralsanix.unitmod.particule.ModParticles;

import java.util.function.ToIntFunction;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(BlueRuneMain.MODID)
public class BlueRuneMain
{
    public static final String MODID = "blue_rune";
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * The generic type fixes the entries as creative mode tabs, but this register has no entries
     * in this class.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);


    /**
     * Block and item share the name "unit_ore", which is allowed because they live in separate
     * registries. The item supplier calls UNIT_ORE.get() lazily, since calling it eagerly while
     * the class loads would fail before the block registry has been filled.
     */
    public static final RegistryObject<Block> UNIT_ORE = BLOCKS.register("unit_ore", () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50089_)));
    public static final RegistryObject<Item> UNIT_ORE_ITEM = ITEMS.register("unit_ore", () -> new BlockItem(UNIT_ORE.get(), new Item.Properties()));

    /**
     * litBlockEmission(8) makes this block report light level 8 in every one of its states.
     */
    public static final RegistryObject<Block> UNIT_BLOCK = BLOCKS.register("unit_block", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50090_).m_60953_(litBlockEmission(8))));
    public static final RegistryObject<Item> UNIT_BLOCK_ITEM = ITEMS.register("unit_block", () -> new BlockItem(UNIT_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Block> TELEPORT_BLOCK = BLOCKS.register("teleport_block", () -> new TeleportBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_278166_(PushReaction.BLOCK).m_280606_()));
    public static final RegistryObject<Item> TELEPORT_BLOCK_ITEM = ITEMS.register("teleport_block", () -> new BlockItem(TELEPORT_BLOCK.get(), new Item.Properties()));

    /**
     * Differs from the teleport and redstone teleport blocks only by the extra m_60977_() call in
     * its property chain.
     */
    public static final RegistryObject<Block> CLONE_BLOCK = BLOCKS.register("clone_block", () -> new CloneBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60977_().m_278166_(PushReaction.BLOCK).m_280606_()));
    public static final RegistryObject<Item> CLONE_BLOCK_ITEM = ITEMS.register("clone_block", () -> new BlockItem(CLONE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Block> REDSTONE_TELEPORT_BLOCK = BLOCKS.register("redstone_teleport_block", () -> new RedstoneTeleportBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_278166_(PushReaction.BLOCK).m_280606_()));
    public static final RegistryObject<Item> REDSTONE_TELEPORT_BLOCK_ITEM = ITEMS.register("redstone_teleport_block", () -> new BlockItem(REDSTONE_TELEPORT_BLOCK.get(), new Item.Properties()));

    /**
     * The teleport barrel and metal barrel build their properties identically, with hardness 2.5;
     * only the block class differs.
     */
    public static final RegistryObject<Block> TELEPORT_BARREL_BLOCK = BLOCKS.register("teleport_barrel_block", () -> new TeleportBarrelBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283877_).m_280658_(NoteBlockInstrument.BASS).m_60978_(2.5f).m_60918_(SoundType.f_56743_)));
    public static final RegistryObject<Item> TELEPORT_BARREL_BLOCK_ITEM = ITEMS.register("teleport_barrel_block", () -> new BlockItem(TELEPORT_BARREL_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Block> METAL_BARREL_BLOCK = BLOCKS.register("metal_barrel_block", () -> new MetalBarrelBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283877_).m_280658_(NoteBlockInstrument.BASS).m_60978_(2.5f).m_60918_(SoundType.f_56743_)));
    public static final RegistryObject<Item> METAL_BARREL_BLOCK_ITEM = ITEMS.register("metal_barrel_block", () -> new BlockItem(METAL_BARREL_BLOCK.get(), new Item.Properties()));

    /**
     * This ladder uses PushReaction.DESTROY, so it breaks when pushed. The teleport, clone and
     * plate blocks use BLOCK and cannot be moved by pistons.
     */
    public static final RegistryObject<Block> IRON_LADDER = BLOCKS.register("iron_ladder", () -> new IronLadderBlock(BlockBehaviour.Properties.m_284310_().m_280574_().m_60978_(0.4f).m_60918_(SoundType.f_56743_).m_60955_().m_278166_(PushReaction.DESTROY)));
    public static final RegistryObject<Item> IRON_LADDER_ITEM = ITEMS.register("iron_ladder", () -> new BlockItem(IRON_LADDER.get(), new Item.Properties()));

    /**
     * No BlockItem is registered for this block, so it cannot be taken as an item from these
     * registrations. Unlike the visible holographic ladder, it uses PushReaction.BLOCK and adds
     * m_246721_() and m_60913_(-1.0f, 3600000.0f) to its properties.
     */
    public static final RegistryObject<Block> HOLOGRAPHIC_LADDER_TRANSPARENT = BLOCKS.register("holographic_ladder_transparent", () -> new HolographicLadderTransparentBlock(BlockBehaviour.Properties.m_284310_().m_280574_().m_60978_(0.4f).m_60918_(SoundType.f_56743_).m_60955_().m_278166_(PushReaction.BLOCK).m_60953_(litBlockEmission(5)).m_246721_().m_60913_(-1.0f, 3600000.0f)));
    public static final RegistryObject<Block> HOLOGRAPHIC_LADDER = BLOCKS.register("holographic_ladder", () -> new HolographicLadderBlock(BlockBehaviour.Properties.m_284310_().m_280574_().m_60978_(0.4f).m_60918_(SoundType.f_56743_).m_60955_().m_278166_(PushReaction.DESTROY).m_60953_(litBlockEmission(5))));
    public static final RegistryObject<Item> HOLOGRAPHIC_LADDER_ITEM = ITEMS.register("holographic_ladder", () -> new BlockItem(HOLOGRAPHIC_LADDER.get(), new Item.Properties()));

    /**
     * Jump and elytra plates use Sensitivity.MOBS, while the teleport plate uses EVERYTHING. All
     * three share the same copied base properties and BlockSetType.
     */
    public static final RegistryObject<Block> JUMP_PLATE_BLOCK = BLOCKS.register("jump_plate_block", () -> new JumpPlateBlock(PressurePlateBlock.Sensitivity.MOBS, BlockBehaviour.Properties.m_60926_(Blocks.f_50327_).m_60977_().m_278166_(PushReaction.BLOCK).m_280606_(), BlockSetType.f_271132_));
    public static final RegistryObject<Item> JUMP_PLATE_BLOCK_ITEM = ITEMS.register("jump_plate_block", () -> new BlockItem(JUMP_PLATE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Block> ELYTRA_PLATE_BLOCK = BLOCKS.register("elytra_plate_block", () -> new ElytraPlateBlock(PressurePlateBlock.Sensitivity.MOBS, BlockBehaviour.Properties.m_60926_(Blocks.f_50327_).m_60977_().m_278166_(PushReaction.BLOCK).m_280606_(), BlockSetType.f_271132_));
    public static final RegistryObject<Item> ELYTRA_PLATE_BLOCK_ITEM = ITEMS.register("elytra_plate_block", () -> new BlockItem(ELYTRA_PLATE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Block> TELEPORT_PLATE_BLOCK = BLOCKS.register("teleport_plate_block", () -> new TeleportPlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, BlockBehaviour.Properties.m_60926_(Blocks.f_50327_).m_60977_().m_278166_(PushReaction.BLOCK).m_280606_(), BlockSetType.f_271132_));
    public static final RegistryObject<Item> TELEPORT_PLATE_BLOCK_ITEM = ITEMS.register("teleport_plate_block", () -> new BlockItem(TELEPORT_PLATE_BLOCK.get(), new Item.Properties()));

    /**
     * UNIT and PURPLE_UNIT are both plain UnitItem instances, so they differ only by registry name
     * and whatever assets or data files refer to those names.
     */
    public static final RegistryObject<Item> UNIT = ITEMS.register("unit", () -> new UnitItem(new Item.Properties()));
    public static final RegistryObject<Item> PURPLE_UNIT = ITEMS.register("purple_unit", () -> new UnitItem(new Item.Properties()));

    public static final RegistryObject<Item> PURPLE_UNIT_DUST = ITEMS.register("purple_unit_dust", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> UNIT_DUST = ITEMS.register("unit_dust", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> BLUE_RUNE = ITEMS.register("blue_rune", () -> new BlueRune(new Item.Properties()));
    public static final RegistryObject<Item> PURPLE_RUNE = ITEMS.register("purple_rune", () -> new PurpleRune(new Item.Properties()));

    /**
     * Returns a function that ignores the state it receives, so the light level stays the same
     * whether the block is powered, facing any way, or in any other state. For example,
     * litBlockEmission(5) yields 5 for every state of both holographic ladders.
     */
    private static ToIntFunction<BlockState> litBlockEmission(int lightLevel) {
        return blockState -> lightLevel;
    }

    public BlueRuneMain()
    {
        // The mod bus carries lifecycle and registry events, whereas MinecraftForge.EVENT_BUS
        // carries game events. The registers must attach to the mod bus here, during construction,
        // so they are listening before the registry events are posted.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::commonSetup);
        // Registering an instance subscribes ClientEvents' non-static @SubscribeEvent methods, and
        // registering the class subscribes its static ones. Both calls are needed if it has
        // handlers of each kind.
        MinecraftForge.EVENT_BUS.register(new ClientEvents());
        MinecraftForge.EVENT_BUS.register(ClientEvents.class);

        // Each DeferredRegister.register call subscribes that register to the registry event for
        // its type. An entry declared in a register that is never attached here is never created,
        // and its RegistryObject.get() then fails.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        ModParticles.PARTICLES.register(modEventBus);
        // Needed for onServerStarting to receive events, because it is an instance method
        // annotated with @SubscribeEvent on the game bus.
        MinecraftForge.EVENT_BUS.register(this);

        modCreativemodTabs.register(modEventBus);

        ModSounds.register(modEventBus);

        BlockEntityTypesMod.register(modEventBus);

        // addListener infers the event type from the method parameter, so addCreative receives
        // BuildCreativeModeTabContentsEvent for every tab being built.
        modEventBus.addListener(this::addCreative);

        // Registers Config.SPEC as a COMMON config, which is loaded on both the client and the
        // dedicated server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Receives FMLCommonSetupEvent through the addListener call in the constructor, not through an
     * annotation.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {

    }

    private void addCreative (BuildCreativeModeTabContentsEvent event)
    {

    }

    /**
     * Receives ServerStartingEvent from the game bus because of the register(this) call in the
     * constructor.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {

    }

    /**
     * The annotation registers this class's static handlers on the mod bus, only on the physical
     * client, so dedicated servers never load the rendering classes it references.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            // enqueueWork defers the lambda to the main thread after parallel setup, instead of
            // running it on a setup worker thread. The setRenderLayer calls also need the blocks
            // to exist, which holds by the time client setup runs.
            event.enqueueWork(() -> {
                ItemBlockRenderTypes.setRenderLayer(IRON_LADDER.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(HOLOGRAPHIC_LADDER.get(), RenderType.m_110463_());
                // The transparent holographic ladder is given a different render layer from the
                // two ladders above, which share one.
                ItemBlockRenderTypes.setRenderLayer(HOLOGRAPHIC_LADDER_TRANSPARENT.get(), RenderType.m_110466_());
            });
        }
    }
}
