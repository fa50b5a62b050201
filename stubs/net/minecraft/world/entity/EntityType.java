// Stand-in for the game's EntityType: the mob types the mod and the host name.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Mob> PIG = register("pig", Mob::new);
    public static final EntityType<Mob> f_20492_ = register("villager", Mob::new);
    public static final EntityType<Entity> PLAYER = new EntityType<>("player", null);
    public static final EntityType<Entity> ITEM = new EntityType<>("item", null);

    private final String name;
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(String name, BiFunction<EntityType<T>, Level, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory) {
        EntityType<T> type = new EntityType<>(name, factory);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    /** A fresh entity with its feet at the block's bottom centre, added to the level. */
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
        // The game also runs the mob's spawn setup (finalizeSpawn) and gives it a random facing;
        // here only the position is set.
        T entity = factory.apply(this, level);
        entity.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
