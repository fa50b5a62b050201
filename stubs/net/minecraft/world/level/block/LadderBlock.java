// Stand-in for the game's LadderBlock: FACING and WATERLOGGED (false: the stand-in has no water), placed facing away from the block looked at, which must be solid.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class LadderBlock extends Block {
    public static final DirectionProperty f_54337_ = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty f_54338_ = BooleanProperty.m_61465_("waterlogged");

    public LadderBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_54338_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54337_, f_54338_);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Needs the behind block to be solid, whereas the game asks for a sturdy face.
        return level.m_8055_(pos.m_121945_(state.m_61143_(f_54337_).m_122424_())).m_280296_();
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Never returns null and skips the game's survival and water checks, so any placement
        // yields a ladder.
        return m_49966_().m_61124_(f_54337_, context.m_8125_().m_122424_());
    }
}
