// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = Registry.of("block");
    public static final Registry<Item> ITEMS = Registry.of("item");
    public static final Registry<ParticleType<?>> PARTICLE_TYPES = Registry.of("particle_type");
    public static final Registry<EntityType<?>> ENTITY_TYPES = Registry.of("entity_type");
}
