/*
 * Moves an entity at a linked block to the partner position stored in its TeleportBlockEntity.
 * This happens when a plate with JumpPlateBlock.f_55249_ set sits on top, or when entity.m_6144_()
 * is true. The LINKED state flag gates every teleport, and a per-UUID tick cooldown kept on the
 * block object stops repeated jumps. Breaking or exploding the block calls
 * ToolsMod.deactivateLinkedBlock to clear the partner's link.
 */
package com.ralsanix.unitmod.block.TeleportBlock;

import com.ralsanix.unitmod.BlueRuneMain;
import com.ralsanix.unitmod.block.PlateBlock.JumpPlateBlock;
import com.ralsanix.unitmod.features.ToolsMod;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;

import org.jetbrains.annotations.Nullable;

public class TeleportBlock extends Block implements EntityBlock {
    /**
     * Whether this block currently has a partner; it starts false and is cleared on the partner
     * when either end is broken or exploded.
     */
    public static final BooleanProperty LINKED = BooleanProperty.m_61465_("linked");

    public TeleportBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.m_49966_()
                .m_61124_(LINKED, false)
        );
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(LINKED);
    }


    @Override
    public @Nullable BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each placed block gets its own TeleportBlockEntity, which is where the partner position
        // is kept.
        return new TeleportBlockEntity(pPos, pState);
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        super.m_141947_(level, pos, state, entity);

        // Unlinked blocks do nothing here, and teleportPlayer checks LINKED again on the freshly
        // read state.
        if (state.m_61143_(LINKED)) {
            BlockState blockStateUnderPlayer = level.m_8055_(pos);
            BlockState blockStateAbovePlayer = level.m_8055_(pos.m_7494_());
            BlockEntity blockEntity = level.m_7702_(pos);

            // Both branches may run in one call, but the cooldown lets only the first through: at
            // tick 100 the plate branch stores a deadline of 115, so the second check finds 100 >
            // 115 false.
            if (blockStateAbovePlayer.m_60734_() == BlueRuneMain.TELEPORT_PLATE_BLOCK.get()
                    && blockStateAbovePlayer.m_61143_(JumpPlateBlock.f_55249_)) {
                teleportPlayer(blockStateUnderPlayer, level, entity, blockEntity, 15);
            }

            if (entity.m_6144_()) {
                teleportPlayer(blockStateUnderPlayer, level, entity, blockEntity, 5);
            }
        }
    }

    /**
     * Deadlines in game ticks, keyed by entity UUID; they live on the block object rather than the
     * block entity, so every position served by this block instance shares them.
     */
    private final Map<UUID, Long> cooldowns = new HashMap<>();
    private final Map<UUID, Boolean> wasOnGround = new HashMap<>();

    @Override
    public boolean onDestroyedByPlayer(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, boolean pWillHarvest, FluidState pFluid) {
        // The partner is unlinked before super runs, while this position's block entity can still
        // be read.
        ToolsMod.deactivateLinkedBlock(pLevel, pState, pPos, TeleportBlockEntity.class, LINKED);
        return super.onDestroyedByPlayer(pState, pLevel, pPos, pPlayer, pWillHarvest, pFluid);
    }

    @Override
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        // Same unlinking as for a player break, also done before super.
        ToolsMod.deactivateLinkedBlock(level, state, pos, TeleportBlockEntity.class, LINKED);
        super.onBlockExploded(state, level, pos, explosion);
    }

    /**
     * Teleports only when the state is LINKED, the level check passes, the block entity is a
     * TeleportBlockEntity with a partner, and the entity's deadline has passed.
     */
    public void teleportPlayer(BlockState state, Level level, Entity entity, BlockEntity blockEntity, int tickColldown) {
        // Only the server teleports, so the client never touches the shared cooldowns.
        if (!state.m_61143_(LINKED) || level.m_5776_()) return;

        if (blockEntity instanceof TeleportBlockEntity linkedBlock && (linkedBlock.getLinkedPos() != null)) {
            UUID entityId = entity.m_20148_();
            long currentTime = level.m_46467_();

            // Per-entity cooldown measured in game ticks
            if (!cooldowns.containsKey(entityId) || currentTime > cooldowns.get(entityId)) {
                // Entry is allowed only strictly after the stored tick: a tickColldown of 5 at
                // tick 100 stores 105, so the next teleport can happen at tick 106 at the
                // earliest.
                cooldowns.put(entityId, currentTime + tickColldown);

                BlockPos linkedPos = linkedBlock.getLinkedPos();
                // Lands at the horizontal centre of the partner block and one block above its
                // base, on its top face.
                entity.m_6021_(linkedPos.m_123341_() + 0.5, linkedPos.m_123342_() + 1, linkedPos.m_123343_() + 0.5);

                // The sound is played at the destination, not at the source block.
                level.m_247517_(null, linkedBlock.getLinkedPos(), SoundEvents.f_11852_, SoundSource.BLOCKS);
            }
        }
    }
}
