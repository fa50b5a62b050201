/*
 * Client particle that moves by a small random step each tick and lowers f_107230_ linearly until
 * its counter reaches f_107225_, then calls m_107274_. Provider, which ClientModEventHandler
 * registers, builds one particle per spawn from the colour in a LinkParticleOptions and then
 * passes it the sprite set.
 */
package com.ralsanix.unitmod.particule;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class LinkParticles extends TextureSheetParticle {

    public LinkParticles(ClientLevel clientLevel, double x, double y, double z, Vector3f color) {
        super(clientLevel, x, y, z);
        this.f_107225_ = 20;
        this.f_107663_ = 0.15f;
        this.m_107253_(color.x, color.y, color.z);
        // Each of the three fields gets its own draw, shifted by -0.5 and scaled by 0.02, so a
        // draw of 0.75 gives 0.005.
        this.f_107215_ = (this.f_107223_.m_188500_() - 0.5) * 0.02;
        this.f_107216_ = (this.f_107223_.m_188500_() - 0.5) * 0.02;
        this.f_107217_ = (this.f_107223_.m_188500_() - 0.5) * 0.02;
    }

    @Override
    public void m_5989_() {
        // The current values are copied into f_107209_..f_107211_ before the steps are added, so
        // the previous and new values both remain available.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        this.f_107212_ += this.f_107215_;
        this.f_107213_ += this.f_107216_;
        this.f_107214_ += this.f_107217_;
        // The post-increment compares the old f_107224_ with f_107225_ (20 from the constructor),
        // so m_107274_ runs on the tick the counter was already 20. Earlier ticks set f_107230_ to
        // 1 minus new count/20, so a count of 5 gives 0.75 and a count of 20 gives 0. The float
        // cast keeps that division from truncating.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            // fade out linearly over the particle's lifetime
            float alphaTime = (float) this.f_107224_ / this.f_107225_;
            this.f_107230_ = 1.0f - alphaTime;
        }
    }

    @Override
    public int m_6355_(float partialTick) {
        return 0xF000F0; // FULLBRIGHT
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static class Provider implements ParticleProvider<LinkParticleOptions> {
        private final SpriteSet sprites;
    
        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }
    
        @Nullable
        @Override
        public Particle m_6966_(LinkParticleOptions options, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            LinkParticles particle = new LinkParticles(level, x, y, z, options.getColor());
            // m_108335_ receives the provider's sprite set only after the particle is built, since
            // the constructor takes none.
            particle.m_108335_(sprites);
            return particle;
        }
    }
}
