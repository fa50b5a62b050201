/*
 * Defines an iron ladder that can hang: it survives when the block behind it passes m_280296_ or
 * when an iron ladder sits directly above it. Using an iron ladder item on one grows the column
 * downward, and each new piece is then held by the piece above. m_6810_ and m_6861_ rerun m_7898_
 * and break the block when it fails, so taking out a supporting piece can make unsupported pieces
 * under it fall one after another. m_5940_ gives a thin slab pressed against the supporting face.
 */
package com.ralsanix.unitmod.block.IronLadderBlock;

import com.ralsanix.unitmod.BlueRuneMain;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class IronLadderBlock extends LadderBlock {
    public IronLadderBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) {
        return true;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult) {
        // Using an iron ladder item on an iron ladder extends it one block down, but only when the
        // block below passes m_60795_. The new block copies this state, so it keeps the same
        // facing, but not water, as it is placed in air.
        if (player.m_21205_().m_41720_() == BlueRuneMain.IRON_LADDER_ITEM.get() && level.m_8055_(pos.m_7495_()).m_60795_()) {
            // No m_7898_ check is made here; the new piece survives because this ladder is
            // directly above it.
            level.m_46597_(pos.m_7495_(), state.m_61124_(f_54338_, false));
            // Players for whom m_7500_ is true keep the item; everyone else loses one from the
            // main-hand stack.
            if (!player.m_7500_()) {
                player.m_21205_().m_41774_(1);
            }
            // Returning before super skips the parent's use handling for this click.
            return InteractionResult.SUCCESS;
        }
        return super.m_6227_(state, level, pos, player, interactionHand, blockHitResult);
    }


    /**
     * Boxes are in sixteenths of a block and are 1.5 thick on the side opposite the facing, where
     * the support is: facing EAST hugs the west face, from x 0 to 1.5.
     */
    protected static final VoxelShape EAST_AABB = Block.m_49796_(0.0D, 0.0D, 0.0D, 1.5D, 16.0D, 16.0D);
    protected static final VoxelShape WEST_AABB = Block.m_49796_(14.5D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape SOUTH_AABB = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.5D);
    protected static final VoxelShape NORTH_AABB = Block.m_49796_(0.0D, 0.0D, 14.5D, 16.0D, 16.0D, 16.0D);

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(f_54337_)) {
            case EAST -> EAST_AABB;
            case WEST -> WEST_AABB;
            case SOUTH -> SOUTH_AABB;
            case NORTH -> NORTH_AABB;
            // Any facing outside the four horizontal cases falls back to the east shape.
            default -> EAST_AABB;
        };
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        if (!m_7898_(state, level, pos)) {
            // Passing true to m_46961_ breaks the block with its drops.
            level.m_46961_(pos, true);
        }
    }


    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        super.m_6861_(pState, pLevel, pPos, pBlock, pFromPos, pIsMoving);
        if (!m_7898_(pState, pLevel, pPos)) {
            pLevel.m_46961_(pPos, true);
        }
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        boolean aboveIsIronLadder = level.m_8055_(pos.m_7494_()).m_60734_() instanceof IronLadderBlock;

        Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
        BlockPos behindPos = pos.m_121945_(facing.m_122424_());
        boolean behindIsValid = level.m_8055_(behindPos).m_280296_();

        // Either condition is enough, so a column fixed to a wall at its top can hang freely below
        // it.
        return behindIsValid || aboveIsIronLadder;
    }
}
