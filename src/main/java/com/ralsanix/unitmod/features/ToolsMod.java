/*
 * Breaks a two-way link from one end. Given the state and position of a linkable block, it finds
 * the partner's block entity and clears both the partner's linked property and its stored
 * position.
 */
package com.ralsanix.unitmod.features;

import com.ralsanix.unitmod.block.LinkableBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ToolsMod {
    public static  <T extends BlockEntity & LinkableBlockEntity> void deactivateLinkedBlock(Level level, BlockState pState, BlockPos pPos, Class<T> blockEntityClass, BooleanProperty linkedProperty) {
        // Does nothing when level.m_5776_() is true, the same check that
        // TeleportBlock.teleportPlayer uses.
        if(!level.m_5776_()) {
            if(pState.m_61143_(linkedProperty)) {
                BlockEntity blockEntity = level.m_7702_(pPos);
                if(blockEntityClass.isInstance(blockEntity)) {
                    T linkableBlockEntity = blockEntityClass.cast(blockEntity);
                    if(linkableBlockEntity.getLinkedPos() != null) {
                        blockEntity = level.m_7702_(linkableBlockEntity.getLinkedPos());
                        // If the partner position holds no block entity of the same class, nothing
                        // changes.
                        if(blockEntityClass.isInstance(blockEntity)) {
                            T linkedBlockEntity = blockEntityClass.cast(blockEntity);
                            // The partner gets pState with the property set to false, which is
                            // this block's state and not its own current one; its position is
                            // reset afterwards, and this end is not changed here.
                            level.m_46597_(linkableBlockEntity.getLinkedPos(), pState.m_61124_(linkedProperty, false));
                            linkedBlockEntity.resetLinkedPos();
                            linkedBlockEntity.m_6596_();
                        }
                    }
                }
            }
        }
    }
}
