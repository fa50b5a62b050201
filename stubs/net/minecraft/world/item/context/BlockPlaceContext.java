// Stand-in for the game's BlockPlaceContext: the clicked position is where the block goes.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        super(player, hand, hitResult);
    }

    public Direction m_7820_() {
        return m_43723_().getLookDirection();
    }
}
