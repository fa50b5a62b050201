/*
 * A container block whose state carries FACING, OPEN, LINKED and LIT, with a
 * TeleportBarrelBlockEntity holding its items and link. Clicking with anything but BLUE_RUNE opens
 * the entity's menu on the server; with the rune the block returns PASS. LIT follows the level's
 * query at pos: it turns on at once on a neighbour change, and turns off through a scheduled tick
 * that also rechecks the entity's openers. On the server a ticker runs
 * TeleportBarrelBlockEntity.tryToTeleportItems. Player breaking and explosions call
 * ToolsMod.deactivateLinkedBlock before the default handling.
 */
package com.ralsanix.unitmod.block.TeleportBarrelBlock;

import com.ralsanix.unitmod.BlueRuneMain;
import com.ralsanix.unitmod.Utils.BlockEntityTypesMod;
import com.ralsanix.unitmod.block.TeleportBlock.TeleportBlock;
import com.ralsanix.unitmod.features.ToolsMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RedstoneLampBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class TeleportBarrelBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    public static final BooleanProperty LINKED = TeleportBlock.LINKED;
    public static final BooleanProperty LIT = RedstoneLampBlock.f_55654_;


    public TeleportBarrelBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state faces NORTH with every flag false; m_5573_ replaces FACING and LIT when a
        // player places the block.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(OPEN, false).m_61124_(LINKED, false).m_61124_(LIT, false));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Holding BLUE_RUNE returns PASS, so the barrel neither opens nor consumes that click.
        if (!player.m_21205_().m_41720_().equals(BlueRuneMain.BLUE_RUNE.get())) {
            // The client only reports SUCCESS; the menu is opened solely on the server side.
            if (level.f_46443_) {
                return InteractionResult.SUCCESS;
            } else {
                BlockEntity blockentity = level.m_7702_(pos);
                if (blockentity instanceof TeleportBarrelBlockEntity) {
                    // The block entity itself is passed as the menu provider, so the menu shows
                    // its 54 slots.
                    player.m_5893_((TeleportBarrelBlockEntity) blockentity);
                }

                return InteractionResult.CONSUME;
            }
        }else {
            return InteractionResult.PASS;
        }
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        if (!level.f_46443_) {
            boolean lit = state.m_61143_(LIT);
            // Acts only when LIT disagrees with the level's query. Turning on is immediate, but
            // turning off is deferred four ticks; m_213897_ then clears LIT only if the query is
            // still false, so a short drop in signal doesn't flicker the block.
            if (lit != level.m_276867_(pos)) {
                if (lit) {
                    level.m_186460_(pos, this, 4);
                } else {
                    // m_61122_ cycles the boolean, so in this branch LIT goes from false to true;
                    // flag 2 avoids a neighbour update.
                    level.m_7731_(pos, state.m_61122_(LIT), 2);
                }
            }
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Runs only when the block itself is replaced. A state-only change such as OPEN or LIT
        // toggling skips both the item drop and super, so the block entity and its items stay.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockentity = level.m_7702_(pos);
            if (blockentity instanceof Container) {
                Containers.m_19002_(level, pos, (Container) blockentity);
                level.m_46717_(pos, this);
            }

            super.m_6810_(state, level, pos, newState, movedByPiston);
        }
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The scheduled tick from m_6861_ does two jobs: recounting the barrel's viewers and
        // clearing a stale LIT.
        BlockEntity blockentity = level.m_7702_(pos);
        if (blockentity instanceof TeleportBarrelBlockEntity) {
            ((TeleportBarrelBlockEntity) blockentity).recheckOpen();
        }

        if (state.m_61143_(LIT) && !level.m_276867_(pos)) {
            level.m_7731_(pos, state.m_61122_(LIT), 2);
        }

    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker on the client; on the server m_152132_ supplies tryToTeleportItems only when
        // type matches the registered barrel type.
        return level.f_46443_ ? null : m_152132_(type, BlockEntityTypesMod.TELEPORT_BARREL_BLOCK_BE.get(), TeleportBarrelBlockEntity::tryToTeleportItems);
    }

    @javax.annotation.Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TeleportBarrelBlockEntity(pos, state);
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public void m_6402_(Level level, BlockPos pos, BlockState state, @javax.annotation.Nullable LivingEntity placer, ItemStack stack) {
        // Only when m_41788_ holds is the value of m_41786_ copied to the placed block entity.
        if (stack.m_41788_()) {
            BlockEntity blockentity = level.m_7702_(pos);
            if (blockentity instanceof TeleportBarrelBlockEntity barrelBlockEntity) {
                barrelBlockEntity.m_58638_(stack.m_41786_());
            }
        }

    }
    @Override
    public boolean onDestroyedByPlayer(final BlockState state, final Level level, final BlockPos pos,
                                       final Player player, final boolean willHarvest, final FluidState fluid) {
        // Runs before super so the block state and block entity are still in the level when
        // ToolsMod.deactivateLinkedBlock reads them.
        ToolsMod.deactivateLinkedBlock(level, state, pos, TeleportBarrelBlockEntity.class, LINKED);

        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
    }

    @Override
    public void onBlockExploded(final BlockState state, final Level level, final BlockPos pos, final Explosion explosion) {
        // Same link cleanup as player breaking, also done before the default explosion handling.
        ToolsMod.deactivateLinkedBlock(level, state, pos, TeleportBarrelBlockEntity.class, LINKED);

        super.onBlockExploded(state, level, pos, explosion);
    }
    public boolean m_7278_(BlockState state) {
        return true;
    }

    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        // Computed by AbstractContainerMenu.m_38918_ from whatever block entity is at pos; m_7278_
        // returning true enables this output.
        return AbstractContainerMenu.m_38918_(level.m_7702_(pos));
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotation and mirroring change only FACING; OPEN, LINKED and LIT carry over unchanged.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All four properties must be registered here, otherwise the m_61124_ calls in the
        // constructor would fail.
        builder.m_61104_(FACING, OPEN, LINKED, LIT);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING is the opposite of context.m_7820_(), and LIT starts from the level's query at
        // the placement position, so a barrel placed next to a signal starts lit without waiting
        // for a neighbour change.
        return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())
                .m_61124_(LIT, context.m_43725_().m_276867_(context.m_8083_()));
    }
}
