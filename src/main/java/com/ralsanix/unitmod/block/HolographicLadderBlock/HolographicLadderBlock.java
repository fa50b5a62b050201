package com.ralsanix.unitmod.block.HolographicLadderBlock;

import com.ralsanix.unitmod.BlueRuneMain;
import com.ralsanix.unitmod.features.DelayedTaskManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Placing this block grows a column of HOLOGRAPHIC_LADDER_TRANSPARENT segments above it, each
 * given this block's facing.
 */
public class HolographicLadderBlock extends LadderBlock {
    public HolographicLadderBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) {
        return true;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos blockPos, BlockState newState, boolean isMoving) {
        super.m_6807_(state, level, blockPos, newState, isMoving);
        if (level.m_5776_()) return;
        this.setLadder(blockPos, state, level, 50, 75);
    }

    // Places transparent ladder segments upward one by one, stopping at the first non-air block or missing support.
    private void setLadder(BlockPos blockPos, BlockState state, Level level, int limit, long delayMs) {
        Direction facing = state.m_61143_(BlockStateProperties.f_61374_);

        // i starts at 1, so the placed block itself is never replaced. With limit 50, the column
        // holds at most 49 segments.
        for (int i = 1; i < limit; ++i) {
            BlockPos currentPos = blockPos.m_6630_(i);
            BlockPos behindPos = currentPos.m_121945_(facing.m_122424_());
            boolean behindIsValid = level.m_8055_(behindPos).m_280296_();
            BlockState blockState = level.m_8055_(currentPos);
            BlockState ladderState = BlueRuneMain.HOLOGRAPHIC_LADDER_TRANSPARENT.get().m_49966_().m_61124_(f_54337_, facing);
            // Emptiness and support are checked here, when the segment is scheduled; its delayed
            // task checks emptiness again, so a block placed meanwhile is kept.
            if (blockState.m_60734_() != Blocks.f_50016_ || !behindIsValid) {
                break;
            }

            // Segments appear one after another on the server's ticks of 50 ms. With 75 ms, segment
            // 1 lands 1 tick later, segment 3 after 4 ticks, and segment 49 after 73 ticks.
            int delay = i * (int)delayMs;
            DelayedTaskManager.schedule(level, delay / 50, () -> {
                if (level.m_8055_(currentPos).m_60734_() != Blocks.f_50016_) return;
                level.m_46597_(currentPos, ladderState);
                level.m_5594_(null, currentPos, SoundEvents.f_12447_, SoundSource.BLOCKS, 1.0f, 1.0f);
            });
        }
    }
}
