// Stand-in for the game's Blocks: air, stone and the vanilla blocks the mod copies properties from.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_().m_280574_()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50075_ = register("iron_block", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50089_ = register("diamond_ore", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50090_ = register("diamond_block", new Block(BlockBehaviour.Properties.m_284310_()));
    /**
     * Here heavy_weighted_pressure_plate is a plain Block with no POWERED property that ignores
     * entities, unlike the game's weighted pressure plate.
     */
    public static final Block f_50327_ = register("heavy_weighted_pressure_plate", new Block(BlockBehaviour.Properties.m_284310_().m_280574_()));

    private static Block register(String name, Block block) {
        return ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
    }
}
