// Stand-in for the game's RedstoneLampBlock: only its LIT property object.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class RedstoneLampBlock {
    public static final BooleanProperty f_55654_ = BlockStateProperties.LIT;
}
