/*
 * Holds the per-block data for a redstone teleport: the partner's position, or null when unlinked,
 * and the signal value that the block reports as output. The block writes the signal and calls
 * setSignal or resetSignal; the link helper sets or clears the position. Every mutator calls
 * m_6596_ after changing its field. Both fields are written to and read from a CompoundTag under
 * LinkedPos and Signal. m_58483_ builds a packet from this entity.
 */
package com.ralsanix.unitmod.block.RedstoneTeleportBlock;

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

public class RedstoneTeleportBlockEntity extends BlockEntity implements LinkableBlockEntity {
    /**
     * null means not linked; it is stored only when non-null.
     */
    private BlockPos linkedPos = null;
    /**
     * The value the block reports as output in every direction; 0 means no output.
     */
    private int signal = 0;

    public RedstoneTeleportBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityTypesMod.REDSTONE_TELEPORT_BLOCK_ENTITY_TYPE.get(), pos, state);
    }

    public BlockPos getLinkedPos() {
        return linkedPos;
    }

    public void setLinkedPos(BlockPos pos) {
        this.linkedPos = pos;
        // Called after each mutation so that every change to the link or signal goes through
        // m_6596_.
        this.m_6596_();
    }

    public void resetLinkedPos() {
        this.linkedPos = null;
        this.m_6596_();

    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
        this.m_6596_();
    }

    public void resetSignal() {
        this.signal = 0;
        this.m_6596_();
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // Builds the packet from this entity rather than from a hand-made tag.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        // An unlinked entity writes no LinkedPos key; the position is packed into a single long.
        if (linkedPos != null)
            tag.m_128356_("LinkedPos", linkedPos.m_121878_());
        // Signal is always written, including 0.
        tag.m_128405_("Signal", signal);
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        // A missing key leaves the field as it was, which is null for a new entity.
        if (tag.m_128441_("LinkedPos"))
            linkedPos = BlockPos.m_122022_(tag.m_128454_("LinkedPos"));
        // If the Signal key is absent, the current value is kept.
        if (tag.m_128441_("Signal"))
            signal = tag.m_128451_("Signal");
    }
}
