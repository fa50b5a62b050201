/*
 * Registers five block entity types in a deferred register under the "blue_rune" namespace. Each
 * type is built by a supplier that pairs a block entity constructor with one block from
 * BlueRuneMain. The suppliers run when the register fires on the event bus, not when this class
 * loads, so the referenced blocks must already be registered by then. register(eventBus) must be
 * called while the mod is being constructed, and block entity constructors such as
 * CloneBlockEntity's later read their type through get().
 */
package com.ralsanix.unitmod.Utils;

import com.ralsanix.unitmod.BlueRuneMain;
import com.ralsanix.unitmod.block.CloneBlock.CloneBlockEntity;
import com.ralsanix.unitmod.block.MetalBarrelBlock.MetalBarrelBlockEntity;
import com.ralsanix.unitmod.block.RedstoneTeleportBlock.RedstoneTeleportBlockEntity;
import com.ralsanix.unitmod.block.TeleportBarrelBlock.TeleportBarrelBlockEntity;
import com.ralsanix.unitmod.block.TeleportBlock.TeleportBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityTypesMod {

    /**
     * The namespace string is prefixed to every id registered below, so the first type becomes
     * "blue_rune:teleport_barrel_block_be".
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.f_256922_, "blue_rune");

    /**
     * Only one valid block is passed to each builder, so each type belongs to exactly one block;
     * the build argument is null in every entry.
     */
    public static final RegistryObject<BlockEntityType<TeleportBarrelBlockEntity>> TELEPORT_BARREL_BLOCK_BE = BLOCK_ENTITY_TYPES.register("teleport_barrel_block_be",
            () -> BlockEntityType.Builder.m_155273_(TeleportBarrelBlockEntity::new, BlueRuneMain.TELEPORT_BARREL_BLOCK.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<MetalBarrelBlockEntity>> METAL_BARREL_BLOCK_BE = BLOCK_ENTITY_TYPES.register("metal_barrel_block_be",
            () -> BlockEntityType.Builder.m_155273_(MetalBarrelBlockEntity::new, BlueRuneMain.METAL_BARREL_BLOCK.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<TeleportBlockEntity>> TELEPORT_BLOCK_ENTITY_TYPE = BLOCK_ENTITY_TYPES.register("teleport_block_entity_type",
            () -> BlockEntityType.Builder.m_155273_(TeleportBlockEntity::new, BlueRuneMain.TELEPORT_BLOCK.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<RedstoneTeleportBlockEntity>> REDSTONE_TELEPORT_BLOCK_ENTITY_TYPE = BLOCK_ENTITY_TYPES.register("redstone_teleport_block_entity_type",
            () -> BlockEntityType.Builder.m_155273_(RedstoneTeleportBlockEntity::new, BlueRuneMain.REDSTONE_TELEPORT_BLOCK.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<CloneBlockEntity>> CLONE_BLOCK_ENTITY_TYPE = BLOCK_ENTITY_TYPES.register("clone_block_entity_type",
            () -> BlockEntityType.Builder.m_155273_(CloneBlockEntity::new, BlueRuneMain.CLONE_BLOCK.get()).m_58966_(null));

    /**
     * Attaches the deferred register to the mod event bus; without this call none of the
     * RegistryObjects below resolve, and their get() fails.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITY_TYPES.register(eventBus);
    }

}
