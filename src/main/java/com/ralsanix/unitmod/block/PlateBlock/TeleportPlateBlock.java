package com.ralsanix.unitmod.block.PlateBlock;

import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * Plate placed on a linked teleport block: while its f_55249_ is true, TeleportBlock sends the
 * entity standing on it to the partner.
 */
public class TeleportPlateBlock extends PressurePlateBlock {

    public TeleportPlateBlock(Sensitivity pSensitivity, Properties pProperties, BlockSetType pType) {
        super(pSensitivity, pProperties, pType);
    }
}
