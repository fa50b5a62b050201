/*
 * Pairs two blocks so that redstone power reaching one is reported as output power by its partner.
 * A paired block has LINKED true and a RedstoneTeleportBlockEntity holding the partner's position.
 * When a neighbour changes on a paired block, m_6861_ reads this block's power level. It writes
 * that level into the partner's entity, or 0 once power is gone, and calls m_46672_ at the
 * partner's position. m_6378_ then reports the stored value in every direction. LIT follows the
 * block's own power: it is set immediately when power arrives, and cleared through a tick
 * scheduled 4 later that re-checks power. Breaking the block by a player or by an explosion first
 * calls ToolsMod.deactivateLinkedBlock.
 */
package com.ralsanix.unitmod.block.RedstoneTeleportBlock;

import com.ralsanix.unitmod.block.TeleportBlock.TeleportBlock;
import com.ralsanix.unitmod.features.ToolsMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RedstoneLampBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;

import org.jetbrains.annotations.Nullable;

/**
 * Редстоунный телепорт
 * <p>
 * LINKED - подключен и в ожидании подключения к другому
 * LIT - горит, если есть сигнал на редстоуне
 */
@SuppressWarnings("deprecation")
public class RedstoneTeleportBlock extends Block implements EntityBlock {
    /**
     * The same property object as TeleportBlock.LINKED, so both block kinds share the link flag.
     */
    public static final BooleanProperty LINKED = TeleportBlock.LINKED;
    public static final BooleanProperty LIT = RedstoneLampBlock.f_55654_;

    public RedstoneTeleportBlock(Properties properties) {
        super(properties);
        // New states start unlinked and unlit; this default is what the placement state starts
        // from.
        this.m_49959_(this.m_49966_().m_61124_(LINKED, false).m_61124_(LIT, false));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Each placed block gets its own entity; the pairing and the stored signal live there, not
        // in the block state.
        return new RedstoneTeleportBlockEntity(blockPos, blockState);
    }

    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        // Called before super, passing the entity class and LINKED so the helper can locate this
        // block's link data.
        ToolsMod.deactivateLinkedBlock(level, state, pos, RedstoneTeleportBlockEntity.class, LINKED);
        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
    }

    @javax.annotation.Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // LIT starts as the power test at the placed position; LINKED is never set here, so a new
        // block starts unlinked.
        return this.m_49966_().m_61124_(LIT, context.m_43725_().m_276867_(context.m_8083_()));
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Clears LIT only if the block is still unpowered when the tick arrives, so power that
        // returns during the 4-tick delay keeps it lit.
        if (state.m_61143_(LIT) && !level.m_276867_(pos)) {
            // LIT is known to be true here, so cycling the boolean always yields false.
            level.m_7731_(pos, state.m_61122_(LIT), 2);
        }
    }

    /**
     * Передача сигнала редстоуна на связанный телепорт
     */
    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Works only when f_46443_ is false, and only on linked blocks; an unlinked block ignores
        // neighbour changes, so its LIT stays as set at placement.
        if (!level.f_46443_) {
            if (state.m_61143_(LINKED)) {
                // Если подключен к другому
                if (level.m_276867_(pos)) {
                    // The level read here is what the partner will output; for example, power 7
                    // here makes the partner's m_6378_ return 7 in every direction.
                    int signal = level.m_277086_(pos);
                    BlockEntity blockEntity = level.m_7702_(pos);
                    if (blockEntity instanceof RedstoneTeleportBlockEntity redstoneTeleportBlockEntity) {
                        assert redstoneTeleportBlockEntity.getLinkedPos() != null;
                        BlockEntity blockEntity2 = level.m_7702_(redstoneTeleportBlockEntity.getLinkedPos());
                        if (blockEntity2 instanceof RedstoneTeleportBlockEntity redstoneTeleportBlockEntity2) {
                            redstoneTeleportBlockEntity2.setSignal(signal);
                            // Calls m_46672_ at the partner's position so its surroundings pick up
                            // the new value.
                            level.m_46672_(redstoneTeleportBlockEntity.getLinkedPos(), this);
                        }
                    }
                } else {
                    // Если с него сняли сигнал
                    BlockEntity blockEntity = level.m_7702_(pos);
                    if (blockEntity instanceof RedstoneTeleportBlockEntity redstoneTeleportBlockEntity) {
                        assert redstoneTeleportBlockEntity.getLinkedPos() != null;
                        BlockEntity blockEntity2 = level.m_7702_(redstoneTeleportBlockEntity.getLinkedPos());
                        if (blockEntity2 instanceof RedstoneTeleportBlockEntity redstoneTeleportBlockEntity2) {
                            // Sets the partner's stored value back to 0, so its output drops to 0
                            // in every direction.
                            redstoneTeleportBlockEntity2.resetSignal();
                            level.m_46672_(redstoneTeleportBlockEntity.getLinkedPos(), this);
                        }
                    }
                }

                // Блок загорается или выключается, если с него сняли сигнал или наоборот
                boolean lit = state.m_61143_(LIT);
                // Acts only when LIT and the current power test disagree.
                if (lit != level.m_276867_(pos)) {
                    if (lit) {
                        // Turning off is delayed by a scheduled tick of 4 rather than done here;
                        // the tick method repeats the power check before clearing LIT.
                        level.m_186460_(pos, this, 4);
                    } else {
                        // LIT is false here, so cycling turns it on at once.
                        level.m_7731_(pos, state.m_61122_(LIT), 2);
                    }
                }
            }
        }
    }

    /**
     * Сила сигнала редстоуна, выходящего из блока
     */
    @Override
    public int m_6378_(BlockState state, BlockGetter blockGetter, BlockPos pos, Direction direction) {
        // Stays 0 when there is no entity at the position or it is another type.
        int signal = 0;
        BlockEntity blockEntity = blockGetter.m_7702_(pos);
        if (blockEntity instanceof RedstoneTeleportBlockEntity redstoneTeleportBlockEntity) {
            // Returns the stored value whatever the direction, so every side gives the same
            // output.
            signal = redstoneTeleportBlockEntity.getSignal();
        }
        return signal;
    }

    @Override
    public boolean m_7899_(BlockState state) {
        // Returns true for every state, whether or not the block is linked.
        return true;
    }

    @Override
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        // Same clean-up as the player-break path, also done before super.
        ToolsMod.deactivateLinkedBlock(level, state, pos, RedstoneTeleportBlockEntity.class, LINKED);
        super.onBlockExploded(state, level, pos, explosion);
    }

    @Override
    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction direction) {
        // Accepts every direction, including a null one.
        return true;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Only defers to super; the stored signal is not used on this path.
        return super.m_6376_(state, level, pos, direction);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> blockStateBuilder) {
        // Registers both properties that the constructor's default state and the other methods
        // read.
        blockStateBuilder.m_61104_(LINKED, LIT);
    }
}
