// Stand-in for the game's WorldlyContainer.
package net.minecraft.world;

public interface WorldlyContainer extends Container {
}
