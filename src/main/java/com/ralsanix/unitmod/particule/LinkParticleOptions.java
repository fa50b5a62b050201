/*
 * Carries one RGB colour for a link particle and converts it between three forms. Those forms are
 * three floats in x, y, z order on a byte buffer, a space-separated text form read from a
 * StringReader, and a record codec with r, g and b fields. The type it reports is the
 * LINK_PARTICLES entry, and ModParticles gives that type DESERIALIZER and CODEC, so reading and
 * writing go through this one class.
 */
package com.ralsanix.unitmod.particule;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;

import org.joml.Vector3f;

public class LinkParticleOptions implements ParticleOptions {
    /**
     * The constructor stores the vector as given and does not copy it, so changing the caller's
     * vector afterwards changes this colour.
     */
    private final Vector3f color;

    public LinkParticleOptions(Vector3f color) {
        this.color = color;
    }

    public Vector3f getColor() {
        return color;
    }

    @Override
    public ParticleType<?> m_6012_() {
        return ModParticles.LINK_PARTICLES.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        // The write order x, y, z must match the read order in DESERIALIZER's buffer method, or
        // the channels arrive swapped.
        buffer.writeFloat(color.x());
        buffer.writeFloat(color.y());
        buffer.writeFloat(color.z());
    }

    @Override
    public String m_5942_() {
        return "link_particles[" + color.x() + "," + color.y() + "," + color.z() + "]";
    }

    @SuppressWarnings("deprecation")
    public static final Deserializer<LinkParticleOptions> DESERIALIZER = new Deserializer<>() {
    
        @Override
        public LinkParticleOptions m_6507_(ParticleType<LinkParticleOptions> type,
                FriendlyByteBuf buffer) {
            float r = buffer.readFloat();
            float g = buffer.readFloat();
            float b = buffer.readFloat();
            return new LinkParticleOptions(new Vector3f(r, g, b));
        }
    
        @SuppressWarnings("deprecation")
        @Override
        public LinkParticleOptions m_5739_(ParticleType<LinkParticleOptions> type,
                StringReader reader) throws CommandSyntaxException {
            // Each component must be preceded by one space, so " 1.0 0.5 0" parses to (1.0, 0.5,
            // 0.0); a missing space makes expect throw CommandSyntaxException.
            reader.expect(' ');
            float r = reader.readFloat();
            reader.expect(' ');
            float g = reader.readFloat();
            reader.expect(' ');
            float b = reader.readFloat();
            return new LinkParticleOptions(new Vector3f(r, g, b));
        }
    };

    /**
     * This is the map form keyed r, g and b, so {r:1, g:0, b:0} becomes the colour (1, 0, 0).
     */
    public static final Codec<LinkParticleOptions> CODEC = RecordCodecBuilder.create(instance ->
        instance.group(
            Codec.FLOAT.fieldOf("r").forGetter(o -> o.color.x()),
            Codec.FLOAT.fieldOf("g").forGetter(o -> o.color.y()),
            Codec.FLOAT.fieldOf("b").forGetter(o -> o.color.z())
        ).apply(instance, (r, g, b) -> new LinkParticleOptions(new Vector3f(r, g, b)))
    );
}
