/*
 * Holds a 54-slot container for a barrel-shaped block, which is saved to and loaded from NBT
 * unless a loot table is stored instead. Opening and closing go through openersCounter: m_5856_
 * and m_5785_ report players to it, and it calls back to play an open or close sound and set
 * BarrelBlock.f_49043_ on the block state. A player is counted only while their open menu is a
 * ChestMenu on this entity, which m_6555_ creates. recheckOpen lets the counter recount viewers
 * and correct that state.
 */
package com.ralsanix.unitmod.block.MetalBarrelBlock;

import com.ralsanix.unitmod.Sound.ModSounds;
import com.ralsanix.unitmod.Utils.BlockEntityTypesMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MetalBarrelBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * The size must match m_6643_; m_142466_ rebuilds the list at that size before it reads.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(54, ItemStack.f_41583_);

    /**
     * Tracks how many players have this barrel open and fires the callbacks below when the count
     * moves between zero and non-zero.
     */
    private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
        protected void m_142292_(Level pLevel, BlockPos pPos, BlockState pBlockState) {
            MetalBarrelBlockEntity.this.playSound(pBlockState, ModSounds.OPEN_TELEPORT_BARREL.get());
            MetalBarrelBlockEntity.this.updateBlockState(pBlockState, true);
        }

        protected void m_142289_(Level pLevel, BlockPos pPos, BlockState pBlockState) {
            MetalBarrelBlockEntity.this.playSound(pBlockState, ModSounds.CLOSE_TELEPORT_BARREL.get());
            MetalBarrelBlockEntity.this.updateBlockState(pBlockState, false);
        }

        // The count-change callback does nothing here.
        protected void m_142148_(Level pLevel, BlockPos pPos, BlockState pBlockState, int pEventId, int pEventParam) {
        }

        protected boolean m_142718_(Player pPlayer) {
            // Any other menu, or a ChestMenu on another container, does not count as viewing this
            // barrel.
            if (pPlayer.f_36096_ instanceof ChestMenu) {
                Container container = ((ChestMenu)pPlayer.f_36096_).m_39261_();
                return container == MetalBarrelBlockEntity.this;
            } else {
                return false;
            }
        }
    };


    public MetalBarrelBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityTypesMod.METAL_BARREL_BLOCK_BE.get(), pPos, pBlockState);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        // When m_59634_ reports that a loot table was written to the tag, the items are not saved.
        if (!this.m_59634_(pTag)) {
            ContainerHelper.m_18973_(pTag, this.items);
        }

    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // Starting from an empty list means slots missing from the tag come back empty instead of
        // keeping old stacks.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        if (!this.m_59631_(pTag)) {
            ContainerHelper.m_18980_(pTag, this.items);
        }
    }

    public int m_6643_() {
        return 54;
    }

    protected NonNullList<ItemStack> m_7086_() {
        return this.items;
    }

    protected void m_6520_(NonNullList<ItemStack> pItems) {
        this.items = pItems;
    }

    protected Component m_6820_() {
        return Component.m_237113_("Metal Barrel");
    }

    protected AbstractContainerMenu m_6555_(int pId, Inventory pPlayer) {
        // Passing this entity as the container is what lets m_142718_ recognise the menu as this
        // barrel's.
        return ChestMenu.m_39246_(pId, pPlayer, this);
    }

    public void m_5856_(Player pPlayer) {
        // Skipped once f_58859_ is set or for a player with m_5833_ true, so neither changes the
        // count.
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.openersCounter.m_155452_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }

    }

    public void m_5785_(Player pPlayer) {
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.openersCounter.m_155468_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }

    }

    public void recheckOpen() {
        if (!this.f_58859_) {
            this.openersCounter.m_155476_(this.m_58904_(), this.m_58899_(), this.m_58900_());
        }

    }
    void updateBlockState(BlockState pState, boolean pOpen) {
        // Flag 3 both notifies neighbours and sends the change to clients.
        this.f_58857_.m_7731_(this.m_58899_(), pState.m_61124_(BarrelBlock.f_49043_, pOpen), 3);
    }

    void playSound(BlockState pState, SoundEvent pSound) {
        Vec3i vec3i = pState.m_61143_(BarrelBlock.f_49042_).m_122436_();
        // The sound sits at the centre of the facing side: block centre plus half the facing's
        // unit vector, so facing UP at (10, 64, -3) gives (10.5, 65.0, -2.5).
        double x = this.f_58858_.m_123341_() + 0.5D + vec3i.m_123341_() / 2.0D;
        double y = this.f_58858_.m_123342_() + 0.5D + vec3i.m_123342_() / 2.0D;
        double z = this.f_58858_.m_123343_() + 0.5D + vec3i.m_123343_() / 2.0D;
        // Pitch is 0.9 plus a random tenth, which keeps it between 0.9 and 1.0.
        this.f_58857_.m_6263_(null, x, y, z, pSound, SoundSource.BLOCKS, 0.5F, this.f_58857_.f_46441_.m_188501_() * 0.1F + 0.9F);
    }
}
