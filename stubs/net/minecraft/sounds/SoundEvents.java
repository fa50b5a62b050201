// Stand-in for the game's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * These are only created, never entered in a registry; the game registers each vanilla sound
     * in its sound event registry.
     */
    public static final SoundEvent f_11852_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.enderman.teleport"));
    public static final SoundEvent f_11887_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "block.enchantment_table.use"));
    public static final SoundEvent f_11983_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "block.glass.break"));
    public static final SoundEvent f_12447_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "block.stone.place"));
}
