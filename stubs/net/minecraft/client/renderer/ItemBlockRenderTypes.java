// Stand-in for the game's ItemBlockRenderTypes: each block's render layer, printed as it is set.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import standin.Game;

public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> LAYERS = new HashMap<>();

    public static synchronized void setRenderLayer(Block block, RenderType type) {
        LAYERS.put(block, type);
        Game.say("[render] " + block + " " + type.name());
    }
}
