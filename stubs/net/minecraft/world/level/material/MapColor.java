// Stand-in for the game's MapColor.
package net.minecraft.world.level.material;

public record MapColor(int id, int col) {
    public static final MapColor f_283877_ = new MapColor(60, 0xD8AF93);
}
