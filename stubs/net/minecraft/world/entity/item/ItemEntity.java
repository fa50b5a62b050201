// Stand-in for the game's ItemEntity: a dropped stack.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, level);
        this.stack = stack.m_41777_();
        // The game also gives a fresh drop a small random motion; this stub gives none.
        m_6021_(x, y, z);
    }

    @Override
    public String toString() {
        return "minecraft:item " + stack + " at " + position();
    }
}
