/*
 * Registers two sound events in the "blue_rune" namespace through a DeferredRegister that is
 * attached to the event bus by register.
 */
package com.ralsanix.unitmod.Sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENT =
            DeferredRegister.create(Registries.f_256840_, "blue_rune");

    public static final RegistryObject<SoundEvent> OPEN_TELEPORT_BARREL = registerSoundEvents("open_teleport_barrel");
    public static final RegistryObject<SoundEvent> CLOSE_TELEPORT_BARREL = registerSoundEvents("close_teleport_barrel");

    /**
     * The same string serves as the registry name and as the ResourceLocation path, so the two
     * always match.
     */
    private static RegistryObject<SoundEvent> registerSoundEvents(String SoundName) {
        return SOUND_EVENT.register(SoundName, () -> SoundEvent.m_262824_(new ResourceLocation("blue_rune", SoundName)));
    }

    /**
     * Without this call, neither sound event is ever registered.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENT.register(eventBus);
    }

}
