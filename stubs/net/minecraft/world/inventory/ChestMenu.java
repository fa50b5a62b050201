// Stand-in for the game's ChestMenu: a menu over a container of rows of nine slots.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    private ChestMenu(int containerId, Inventory inventory, Container container, int rows) {
        // Only the container's slots are counted; the game's menu also holds the player's 36
        // inventory slots.
        super(rows * 9);
        if (container.m_6643_() < rows * 9) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + rows * 9);
        this.container = container;
        container.m_5856_(inventory.player);
    }

    public static ChestMenu m_39246_(int containerId, Inventory inventory, Container container) {
        return new ChestMenu(containerId, inventory, container, 6);
    }

    public Container m_39261_() {
        return container;
    }

    @Override
    public void removed(Player player) {
        container.m_5785_(player);
    }
}
