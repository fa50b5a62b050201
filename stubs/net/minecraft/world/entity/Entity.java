// Stand-in for the game's Entity: a position, a motion, a UUID and a 0.6x1.8 box; no physics.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 motion = new Vec3(0, 0, 0);

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }
    public EntityType<?> m_6095_() { return type; }
    public UUID m_20148_() { return uuid; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public boolean m_6144_() { return false; }
    public boolean m_5833_() { return false; }

    /** On ground while the block under the feet is not air. */
    public boolean m_20096_() {
        // The game returns a flag kept by its movement code; this stub tests the block 0.2 below
        // the feet on each call.
        return !level.m_8055_(BlockPos.m_274561_(x, y - 0.2, z)).m_60795_();
    }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_213846_(Component message) {
    }

    public Vec3 position() { return new Vec3(x, y, z); }

    public AABB getBoundingBox() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    /**
     * Always true in this stub; the game gives false once the entity has been removed.
     */
    public boolean isAlive() { return true; }

    @Override
    public String toString() {
        return type + " at " + x + " " + y + " " + z + " motion " + motion;
    }
}
