/*
 * A plain item type that passes its properties to Item unchanged.
 */
package com.ralsanix.unitmod.Item.PurpleRune;

import net.minecraft.world.item.Item;

public class PurpleRune extends Item {
    public PurpleRune(Properties properties) {
        super(properties);
    }
}
