// Stand-in for the game's Level (with LevelAccessor, LevelWriter, SignalGetter and EntityGetter): blocks, block
// entities, entities, redstone, scheduled ticks and sounds of one world. Mutators are synchronized: the mod changes
// the world from its own threads too.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import standin.Game;

public abstract class Level implements LevelReader {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, Integer> redstoneSources = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long gameTime;

    private record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }
    public synchronized long m_46467_() { return gameTime; }

    @Override
    public synchronized BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public synchronized BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Flags: 1 tells the neighbours. Nothing happens when the state is unchanged. */
    public synchronized boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        if (f_46443_) return true;
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = blockEntities.get(pos);
            if (blockEntity == null) {
                setBlockEntity(entityBlock.m_142194_(pos, state));
            } else {
                blockEntity.setBlockState(state);
            }
        }
        state.m_60734_().m_6807_(state, this, pos, old, false);
        // No other flag bit has an effect here; in the game, for example, 2 sends the change to
        // clients.
        if ((flags & 1) != 0) m_46672_(pos, state.m_60734_());
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), isMoving ? 67 : 3);
    }

    public synchronized boolean m_46961_(BlockPos pos, boolean dropBlock) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (dropBlock) state.m_60734_().dropResources(this, pos);
        // The game also raises the break effect (level event 2001) and may leave a fluid's block
        // rather than air; neither happens here.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public synchronized void setBlockEntity(BlockEntity blockEntity) {
        if (blockEntity == null) return;
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    public synchronized void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.setRemoved();
    }

    public synchronized List<BlockEntity> blockEntities() {
        return new ArrayList<>(blockEntities.values());
    }

    // Redstone: a source given at a position, and what the neighbours give toward it.

    public synchronized void setRedstoneSource(BlockPos pos, int strength) {
        if (strength > 0) redstoneSources.put(pos, strength); else redstoneSources.remove(pos);
    }

    public synchronized int m_277086_(BlockPos pos) {
        int best = redstoneSources.getOrDefault(pos, 0);
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_121945_(direction);
            BlockState state = m_8055_(neighbour);
            // A powered solid neighbour passes nothing on here; the game reads the strong power
            // reaching a conductor block.
            best = Math.max(best, state.m_60734_().m_6378_(state, this, neighbour, direction));
        }
        return best;
    }

    public boolean m_276867_(BlockPos pos) {
        return m_277086_(pos) > 0;
    }

    public synchronized void m_46672_(BlockPos pos, Block fromBlock) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_121945_(direction);
            BlockState state = m_8055_(neighbour);
            state.m_60734_().m_6861_(state, this, neighbour, fromBlock, pos, false);
        }
    }

    /** No comparators stand in this world, so none is told. */
    public void m_46717_(BlockPos pos, Block block) {
    }

    // Scheduled block ticks and time.

    public synchronized void m_186460_(BlockPos pos, Block block, int delay) {
        // Every call adds a tick, so one block can tick more than once; the game keeps only one
        // pending tick per position and block.
        scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    /** Advances the game time by one and runs the block ticks that are due, if that block is still there. */
    public synchronized void advanceTime() {
        gameTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.due() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = m_8055_(tick.pos());
            if (state.m_60713_(tick.block())) tick.block().m_213897_(state, (net.minecraft.server.level.ServerLevel) this, tick.pos(), f_46441_);
        }
    }

    // Entities.

    public synchronized void addFreshEntity(Entity entity) {
        entities.add(entity);
        if (!(entity instanceof Player)) Game.say(entity instanceof ItemEntity ? entity.toString().replace("minecraft:item ", "[drop] ") : "[spawn] " + entity.m_6095_() + " at " + entity.position());
    }

    public synchronized List<Entity> entities() {
        return new ArrayList<>(entities);
    }

    public List<Player> players() {
        return entities().stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    public List<Entity> m_45933_(Entity except, AABB box) {
        return m_6249_(except, box, e -> true);
    }

    public synchronized List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        // Spectators are always left out here; the game's version keeps them unless the predicate
        // excludes them.
        return entities.stream().filter(e -> e != except && !e.m_5833_() && e.getBoundingBox().intersects(box) && predicate.test(e)).toList();
    }

    // Sounds reach the player as they play.

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The game sends the sound to nearby players other than the one passed; this prints it
        // whatever the player, volume or pitch.
        Game.say("[sound] " + sound.getLocation() + " at " + x + " " + y + " " + z);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_247517_(Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
        m_5594_(player, pos, sound, source, 1.0F, 1.0F);
    }
}
