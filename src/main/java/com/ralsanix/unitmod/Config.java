package com.ralsanix.unitmod;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The mod's COMMON config, registered by BlueRuneMain. It defines no values yet.
 */
public class Config
{
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    static final ForgeConfigSpec SPEC = BUILDER.build();
}
