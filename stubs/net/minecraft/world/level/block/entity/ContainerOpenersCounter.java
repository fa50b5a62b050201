// Stand-in for the game's ContainerOpenersCounter: counts the players who have a container open.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ContainerOpenersCounter {
    private int openCount;

    protected abstract void m_142292_(Level level, BlockPos pos, BlockState state);

    protected abstract void m_142289_(Level level, BlockPos pos, BlockState state);

    protected abstract void m_142148_(Level level, BlockPos pos, BlockState state, int oldCount, int newCount);

    protected abstract boolean m_142718_(Player player);

    public void m_155452_(Player player, Level level, BlockPos pos, BlockState state) {
        int old = openCount++;
        if (old == 0) {
            m_142292_(level, pos, state);
            level.m_186460_(pos, state.m_60734_(), 5);
        }
        m_142148_(level, pos, state, old, openCount);
    }

    public void m_155468_(Player player, Level level, BlockPos pos, BlockState state) {
        int old = openCount--;
        if (openCount == 0) m_142289_(level, pos, state);
        m_142148_(level, pos, state, old, openCount);
    }

    /** Recounts the players whose open menu is this container's, and reconciles. */
    public void m_155476_(Level level, BlockPos pos, BlockState state) {
        // Counts every player in the level, whereas the game looks only at players within a few
        // blocks of the container.
        int count = (int) level.players().stream().filter(this::m_142718_).count();
        int old = openCount;
        if (old != count) {
            if (count > 0 && old == 0) m_142292_(level, pos, state);
            if (count == 0 && old > 0) m_142289_(level, pos, state);
            openCount = count;
            m_142148_(level, pos, state, old, count);
        }
        if (count > 0) level.m_186460_(pos, state.m_60734_(), 5);
    }
}
