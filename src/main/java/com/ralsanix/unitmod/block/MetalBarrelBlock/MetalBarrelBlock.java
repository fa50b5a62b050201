/*
 * Defines a 54-slot container block whose state carries a facing and an open flag, with its
 * contents held in a MetalBarrelBlockEntity created for each position. A player interaction opens
 * that block entity for the player, unless BLUE_RUNE is held or level.f_46443_ is set. Replacing
 * the block with another drops the stored items. The ServerLevel callback asks the block entity to
 * recheck OPEN.
 */
package com.ralsanix.unitmod.block.MetalBarrelBlock;

import com.ralsanix.unitmod.BlueRuneMain;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * 54-slot barrel without a link: the container half of TeleportBarrelBlock. Its state carries
 * FACING and OPEN.
 */
public class MetalBarrelBlock extends BaseEntityBlock {
    /**
     * Both properties are registered in m_7926_, and the constructor defaults FACING to NORTH and
     * OPEN to false.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

    public MetalBarrelBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(OPEN, false));
    }

    /**
     * Handles a player's interaction: the BLUE_RUNE check comes first, so it wins on both sides,
     * and on the f_46443_ side the method stops at SUCCESS without touching the block entity.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Holding BLUE_RUNE returns PASS, as on the teleport barrel, so the rune's own handling runs.
        if (player.m_21205_().m_41720_().equals(BlueRuneMain.BLUE_RUNE.get())) {
            return InteractionResult.PASS;
        }
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // Without a MetalBarrelBlockEntity at pos nothing opens, yet CONSUME is still returned.
        if (level.m_7702_(pos) instanceof MetalBarrelBlockEntity barrelBlockEntity) {
            player.m_5893_(barrelBlockEntity);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Contents drop only when the block itself is replaced, not when OPEN toggles.
        if (!state.m_60713_(newState.m_60734_())) {
            // Only a block entity that is a Container is emptied, and Containers.m_19002_ receives
            // it before the super call runs.
            if (level.m_7702_(pos) instanceof Container container) {
                Containers.m_19002_(level, pos, container);
                level.m_46717_(pos, this);
            }
            // super stays inside the branch, so a change that keeps the same block, such as OPEN
            // flipping, skips it as well.
            super.m_6810_(state, level, pos, newState, movedByPiston);
        }
    }

    /**
     * On this ServerLevel callback the work is handed to recheckOpen on the block entity; a
     * missing or different block entity is ignored.
     */
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.m_7702_(pos) instanceof MetalBarrelBlockEntity barrelBlockEntity) {
            barrelBlockEntity.recheckOpen();
        }
    }

    /**
     * Each placed barrel gets its own MetalBarrelBlockEntity, which holds the items that the
     * interaction and m_6810_ work on.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MetalBarrelBlockEntity(pos, state);
    }

    /**
     * MODEL makes the block draw from its block model.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * Both properties must be declared here, since the constructor and m_5573_ set them on states
     * built from this definition.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, OPEN);
    }

    /**
     * Only FACING comes from the context, through m_122424_ applied to its m_7820_ direction; OPEN
     * keeps the default false.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_());
    }
}
