/*
 * A block that clones a nearby mob when a player uses a UNIT item on it. On the server the use
 * handler takes the first entity in a box around the block that is neither a player nor a dropped
 * item, consumes one item for non-exempt players, and rolls a chance in cloneWithChance. A
 * successful roll spawns a fresh entity of the same type next to the block entity's linked
 * position, awards a use stat and plays a sound; a failed roll plays a different sound. Breaking
 * or exploding the block first calls ToolsMod.deactivateLinkedBlock so the linked partner is
 * cleared.
 */
package com.ralsanix.unitmod.block.CloneBlock;

import com.ralsanix.unitmod.BlueRuneMain;
import com.ralsanix.unitmod.block.TeleportBlock.TeleportBlock;
import com.ralsanix.unitmod.features.ToolsMod;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class CloneBlock extends Block implements EntityBlock {

    /**
     * This is the same property instance as TeleportBlock's, so shared helpers such as ToolsMod
     * can read or write it on either block; the constructor makes false the default.
     */
    public static final BooleanProperty LINKED = TeleportBlock.LINKED;

    public CloneBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(LINKED, false));
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult) {
        // Returning early here keeps the rest on the server side, which the ServerLevel cast in
        // cloneWithChance relies on.
        if (level.m_5776_()) return InteractionResult.FAIL;
        ItemStack itemStack = player.m_21120_(interactionHand);

        if (itemStack.m_41720_() == BlueRuneMain.UNIT.get()) {
            AABB boundingBox = new AABB(pos).m_82400_(0.5);
            List<Entity> entities = level.m_45933_(null, boundingBox);

            // Only the first qualifying entity in the returned order is handled, so one use clones
            // at most one entity.
            for (Entity entity : entities) {
                if (!(entity instanceof Player) && !(entity instanceof ItemEntity)) {
                    // The item is consumed before the roll, so a failed attempt still costs one.
                    if (!player.m_7500_()) itemStack.m_41774_(1);
                    // The threshold is the failure probability: most types get 0.6 (a 40% clone
                    // chance), while the single type compared here gets 0.95 (a 5% chance).
                    if (entity.m_6095_() != EntityType.f_20492_)
                        cloneWithChance(player, level, pos, entity, 0.6F);
                    else cloneWithChance(player, level, pos, entity, 0.95F);
                    return InteractionResult.SUCCESS;
                }
            }
        }
        // If the wrong item is held or no qualifying entity is nearby, vanilla handling decides
        // the result.
        return super.m_6227_(state, level, pos, player, interactionHand, blockHitResult);
    }

    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        // Runs before super so the block entity at pos still exists when its link is read and
        // deactivated.
        ToolsMod.deactivateLinkedBlock(level, state, pos, CloneBlockEntity.class, LINKED);
        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
    }

    @Override
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        // Same unlinking as for player breakage, so an explosion also clears the partner block.
        ToolsMod.deactivateLinkedBlock(level, state, pos, CloneBlockEntity.class, LINKED);
        super.onBlockExploded(state, level, pos, explosion);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateBuilder) {
        stateBuilder.m_61104_(LINKED);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CloneBlockEntity(pos, state);
    }

    /**
     * The roll succeeds when a value in [0, 1) exceeds chance; for example, with chance 0.6 a roll
     * of 0.73 clones and a roll of 0.41 plays the failure sound.
     */
    public void cloneWithChance(Player player, Level level, BlockPos pos, Entity entity, float chance) {
        Random random = new Random();
        double chanceClone = random.nextDouble();
        if (chanceClone > chance) {
            BlockEntity blockEntity =level.m_7702_(pos);
            // An unlinked clone block has no target position to spawn at
            if (blockEntity instanceof CloneBlockEntity cloneBlockEntity && cloneBlockEntity.getLinkedPos() != null) {
                entity.m_6095_().m_262496_((ServerLevel) level,
                    cloneBlockEntity.getLinkedPos().m_7494_(),
                    MobSpawnType.SPAWNER);
            }
            // The stat and success sound happen on every passing roll, including when no entity
            // was spawned because the block is unlinked.
            player.m_36246_(Stats.f_12982_.m_12902_(BlueRuneMain.UNIT.get()));
            level.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                    SoundEvents.f_11887_, SoundSource.BLOCKS, 0.7F, 1.2F);
        } else level.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                SoundEvents.f_11983_, SoundSource.BLOCKS, 0.7F, 1.4F);
    }


}
