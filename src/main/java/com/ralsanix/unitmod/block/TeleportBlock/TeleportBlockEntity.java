/*
 * Block entity that holds one optional partner position for a teleport block and keeps it in saved
 * NBT and in the packet built for clients. The signal methods that LinkableBlockEntity requires
 * are no-ops here.
 */
package com.ralsanix.unitmod.block.TeleportBlock;

import com.ralsanix.unitmod.Utils.BlockEntityTypesMod;
import com.ralsanix.unitmod.block.LinkableBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TeleportBlockEntity extends BlockEntity implements LinkableBlockEntity {
    /**
     * Null means no partner, and teleportPlayer and ToolsMod both skip their work when it is null.
     */
    @Nullable
    private BlockPos linkedPos = null;

    public TeleportBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityTypesMod.TELEPORT_BLOCK_ENTITY_TYPE.get(), pPos, pBlockState);
    }

    @Override
    public BlockPos getLinkedPos() {
        return linkedPos;
    }
    @Override
    public void setLinkedPos(BlockPos pos) {
        this.linkedPos = pos;
        this.m_6596_();
    }
    @Override
    public void resetLinkedPos() {
        this.linkedPos = null;
        this.m_6596_();
    }
    /**
     * Teleport blocks carry no signal: reads always return 0 and writes are ignored.
     */
    @Override
    public int getSignal() {
        return 0;
    }
    @Override
    public void setSignal(int signal) {
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // Builds the client-bound data packet from this block entity's own contents.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        // Nothing is written while unlinked, so a saved unlinked block has no LinkedPos key.
        if (linkedPos != null) {
            pTag.m_128356_("LinkedPos", linkedPos.m_121878_());
        }
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // A missing key leaves linkedPos as it was instead of setting it to null.
        if (pTag.m_128441_("LinkedPos")) {
            linkedPos = BlockPos.m_122022_(pTag.m_128454_("LinkedPos"));
        }
    }
}
