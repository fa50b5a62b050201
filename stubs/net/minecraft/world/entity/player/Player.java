// Stand-in for the game's Player (as the server's player): chat, menus and stats are printed.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import standin.Game;

public class Player extends LivingEntity {
    public AbstractContainerMenu f_36096_;
    private final Inventory inventory = new Inventory(this);
    private final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(36) { };
    private int containerCounter;
    private boolean sneaking, creative;
    private Direction looking = Direction.NORTH;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
        this.f_36096_ = inventoryMenu;
    }

    public Inventory m_150109_() { return inventory; }
    public boolean m_7500_() { return creative; }
    @Override
    public boolean m_6144_() { return sneaking; }
    public Direction getLookDirection() { return looking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public void setCreative(boolean creative) { this.creative = creative; }
    public void setLookDirection(Direction looking) { this.looking = looking; }

    @Override
    public void m_213846_(Component message) {
        Game.say("[chat] " + message.getString());
    }

    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        // Unlike the game, a menu that is already open is not closed first, so its removed hook
        // does not run.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        Game.say("[menu] " + provider.getDisplayName().getString() + " " + menu.slotCount + " slots");
        this.f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }

    public void closeContainer() {
        f_36096_.removed(this);
        f_36096_ = inventoryMenu;
    }

    public void m_36246_(Stat<?> stat) {
        Game.say("[stat] " + stat.type() + " " + stat.value());
    }
}
