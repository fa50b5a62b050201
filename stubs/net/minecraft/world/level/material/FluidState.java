// Stand-in for the game's FluidState: the stand-in world has no fluids, so every place holds the empty one.
package net.minecraft.world.level.material;

public class FluidState {
    public static final FluidState EMPTY = new FluidState();
}
