// Stand-in for the game's PressurePlateBlock (with BasePressurePlateBlock): pressed by what stands in it,
// rechecked every 20 ticks while powered.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;

public class PressurePlateBlock extends Block {
    public static final BooleanProperty f_55249_ = BlockStateProperties.POWERED;
    private final Sensitivity sensitivity;

    public enum Sensitivity {
        EVERYTHING, MOBS
    }

    public PressurePlateBlock(Sensitivity sensitivity, Properties properties, BlockSetType type) {
        super(properties);
        this.sensitivity = sensitivity;
        m_49959_(f_49792_.m_61090_().m_61124_(f_55249_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_55249_);
    }

    /**
     * m_6376_ and m_7899_ are not overridden here, so the plate gives no direct signal and is not
     * a signal source, unlike the game, where it powers upward directly.
     */
    protected int m_6016_(BlockState state) {
        return state.m_61143_(f_55249_) ? 15 : 0;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return m_6016_(state);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return level.m_8055_(pos.m_7495_()).m_280296_();
    }

    /** An entity in the plate's space presses an unpowered plate. */
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!level.m_5776_() && m_6016_(state) == 0) checkPressed(level, pos, state);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (m_6016_(state) > 0) checkPressed(level, pos, state);
    }

    private void checkPressed(Level level, BlockPos pos, BlockState state) {
        AABB touch = new AABB(pos.m_123341_() + 0.125, pos.m_123342_(), pos.m_123343_() + 0.125, pos.m_123341_() + 0.875, pos.m_123342_() + 0.25, pos.m_123343_() + 0.875);
        boolean pressed = level.m_45933_(null, touch).stream().anyMatch(e -> sensitivity == Sensitivity.EVERYTHING || e instanceof LivingEntity);
        if (pressed != state.m_61143_(f_55249_)) {
            // The game also plays the press or release sound and emits a game event; this stub
            // does neither.
            level.m_7731_(pos, state.m_61124_(f_55249_, pressed), 2);
            level.m_46672_(pos, this);
            level.m_46672_(pos.m_7495_(), this);
        }
        if (pressed) level.m_186460_(pos, this, 20);
    }
}
