/*
 * Declares a deferred particle-type register under the unitmod namespace with one entry,
 * link_particles, whose type uses LinkParticleOptions' DESERIALIZER and CODEC.
 * LINK_PARTICLES.get() only resolves after PARTICLES has been attached to a mod event bus and
 * registration has run.
 */
package com.ralsanix.unitmod.particule;

import com.mojang.serialization.Codec;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
        DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "unitmod");

    public static final RegistryObject<ParticleType<LinkParticleOptions>> LINK_PARTICLES =
        PARTICLES.register("link_particles", () -> new ParticleType<LinkParticleOptions>(true, LinkParticleOptions.DESERIALIZER) {
            @Override
            public Codec<LinkParticleOptions> m_7652_() {
                return LinkParticleOptions.CODEC;
            }
        });
}
