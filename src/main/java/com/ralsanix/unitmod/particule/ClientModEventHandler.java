/*
 * Client-side listener on the mod event bus that handles the particle-provider registration event.
 * It binds the LINK_PARTICLES type to a factory that wraps each sprite set it receives in a
 * LinkParticles.Provider.
 */
package com.ralsanix.unitmod.particule;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "blue_rune", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEventHandler {

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        ParticleEngine particleEngine = Minecraft.m_91087_().f_91061_;
        // The lambda's argument is a SpriteSet; the Provider keeps it and hands it to every
        // particle it builds.
        particleEngine.m_107378_(ModParticles.LINK_PARTICLES.get(), sprite -> new LinkParticles.Provider(sprite));
    }
}
