// Stand-in for the game's LevelReader.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
