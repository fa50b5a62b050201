// Stand-in for the game's Inventory: the armour slots (0 feet, 1 legs, 2 chest, 3 head).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final Player player;
    public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack m_36052_(int slot) {
        return armor.get(slot);
    }
}
