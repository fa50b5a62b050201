// Stand-in for the game's DropExperienceBlock (the stand-in has no experience).
package net.minecraft.world.level.block;

public class DropExperienceBlock extends Block {
    public DropExperienceBlock(Properties properties) {
        super(properties);
    }
}
