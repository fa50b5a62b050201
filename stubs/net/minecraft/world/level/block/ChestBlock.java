// Stand-in for the game's ChestBlock: no chest is ever placed in the stand-in, so a chest is only ever single.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ChestBlock extends BaseEntityBlock {
    protected ChestBlock(Properties properties) {
        super(properties);
    }

    public static Container m_51511_(ChestBlock block, BlockState state, Level level, BlockPos pos, boolean ignoreBlocked) {
        return level.m_7702_(pos) instanceof Container container ? container : null;
    }
}
