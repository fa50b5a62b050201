/*
 * A plain item type that hands its properties straight to Item.
 */
package com.ralsanix.unitmod.Item.Unit;

import net.minecraft.world.item.Item;

public class UnitItem extends Item {
    public UnitItem(Properties properties) {
        super(properties);
    }
}
