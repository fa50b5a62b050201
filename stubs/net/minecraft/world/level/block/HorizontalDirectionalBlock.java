// Stand-in for the game's HorizontalDirectionalBlock: only its FACING property object.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class HorizontalDirectionalBlock {
    public static final DirectionProperty f_54117_ = BlockStateProperties.f_61374_;
}
