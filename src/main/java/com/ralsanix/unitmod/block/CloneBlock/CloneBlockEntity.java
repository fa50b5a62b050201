/*
 * Block entity for CloneBlock that stores an optional linked position, where null means unlinked.
 * The two mutators update the field and then call m_6596_. The position is saved as a long under
 * "LinkedPos" and restored on load, and the client update packet is built from this entity. The
 * signal methods are inert: getSignal always returns 0 and setSignal ignores its argument.
 */
package com.ralsanix.unitmod.block.CloneBlock;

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

public class CloneBlockEntity extends BlockEntity implements LinkableBlockEntity {

    /**
     * CloneBlock.cloneWithChance checks this for null before spawning.
     */
    private BlockPos linkedPos = null;

    public CloneBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityTypesMod.CLONE_BLOCK_ENTITY_TYPE.get(), pos, state);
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

    @Override
    public int getSignal() {
        return 0;
    }

    @Override
    public void setSignal(int signal) {}

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // An unlinked entity writes no key, and loading at 271 leaves the field unchanged when the
        // key is absent, so a tag without the key does not clear an existing link.
        if (linkedPos != null) {
            // The position is packed into a single long and unpacked at 272 by BlockPos's matching
            // method.
            tag.m_128356_("LinkedPos", linkedPos.m_121878_());
        }
    }

    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("LinkedPos")) {
            this.linkedPos = BlockPos.m_122022_(tag.m_128454_("LinkedPos"));
        }
    }

}
