/*
 * Defines the ladder segments placed above a holographic ladder base. Each segment stays only
 * while the block below is a holographic ladder of either kind and the block behind it passes
 * m_280296_. Both m_6810_ and m_6861_ rerun that m_7898_ check and clear the position when it
 * fails, so removing the base or any segment lets the segments above it go in turn.
 */
package com.ralsanix.unitmod.block.HolographicLadderBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class HolographicLadderTransparentBlock extends LadderBlock {
    public HolographicLadderTransparentBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) {
        return true;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // The check runs after the parent's handling, and a failing segment is cleared with
        // m_7471_, unlike the iron ladder's m_46961_.
        if (!m_7898_(state, level, pos)) {
            level.m_7471_(pos, true);
        }
    }


    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        super.m_6861_(pState, pLevel, pPos, pBlock, pFromPos, pIsMoving);
        if (!m_7898_(pState, pLevel, pPos)) {
            pLevel.m_7471_(pPos, true);
        }
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos pos) {
        Direction facing = state.m_61143_(BlockStateProperties.f_61374_);

        BlockPos behindPos = pos.m_121945_(facing.m_122424_());
        boolean behindIsValid = levelReader.m_8055_(behindPos).m_280296_();

        // Either ladder class counts below, so a segment can rest on the base or on another
        // segment, and the facing of the block below is not compared.
        boolean isHolographicLadderBelow = levelReader.m_8055_(pos.m_7495_()).m_60734_() instanceof HolographicLadderBlock;
        boolean isTransparentHolographicLadderBelow = levelReader.m_8055_(pos.m_7495_()).m_60734_() instanceof HolographicLadderTransparentBlock;

        return (isTransparentHolographicLadderBelow || isHolographicLadderBelow) && behindIsValid;
    }
}
