// Stand-in for the game's UseOnContext: a player's use of a held item on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Level level;
    private final Player player;
    private final BlockHitResult hitResult;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this.level = player.m_9236_();
        this.player = player;
        this.hitResult = hitResult;
    }

    public BlockPos m_8083_() { return hitResult.getBlockPos(); }
    public Level m_43725_() { return level; }
    public Player m_43723_() { return player; }

    /**
     * A player looking straight up or down gives NORTH here, where the game uses the player's
     * horizontal facing instead.
     */
    public Direction m_8125_() {
        Direction looking = player == null ? Direction.NORTH : player.getLookDirection();
        return looking.m_122436_().m_123342_() != 0 ? Direction.NORTH : looking;
    }
}
