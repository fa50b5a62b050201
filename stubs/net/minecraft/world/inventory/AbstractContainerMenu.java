// Stand-in for the game's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class AbstractContainerMenu {
    public final int slotCount;

    protected AbstractContainerMenu(int slotCount) {
        this.slotCount = slotCount;
    }

    /** Called when the player closes the menu. */
    public void removed(Player player) {
    }

    /** 0 for no container or an empty one, else floor(average fullness * 14) + 1. */
    public static int m_38918_(BlockEntity blockEntity) {
        if (!(blockEntity instanceof Container container)) return 0;
        float fullness = 0;
        boolean any = false;
        for (int slot = 0; slot < container.m_6643_(); slot++) {
            if (!container.m_8020_(slot).m_41619_()) {
                fullness += (float) container.m_8020_(slot).m_41613_() / container.m_8020_(slot).m_41741_();
                any = true;
            }
        }
        return any ? (int) Math.floor(fullness / container.m_6643_() * 14) + 1 : 0;
    }
}
