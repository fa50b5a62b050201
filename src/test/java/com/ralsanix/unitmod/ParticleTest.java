/*
 * Exercises the link particle: spawning it with a command, its drift and fade over ticks, refusing
 * bad arguments, and writing its colour to a network buffer and reading it back.
 */
package com.ralsanix.unitmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralsanix.unitmod.particule.LinkParticleOptions;
import com.ralsanix.unitmod.particule.ModParticles;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ParticleTest extends GameTest {
    @Test
    void theCommandMakesAParticleThatDriftsAndFadesOut() {
        // The arguments are the red, green and blue components, then the position.
        List<String> out = run("particle unitmod:link_particles 1 0 0.5 0 65 0", "particles");
        assertEquals(List.of("[particle] link_particles[1.0,0.0,0.5] at 0.0 65.0 0.0",
                "LinkParticles at 0.0 65.0 0.0 color 1.0 0.0 0.5 alpha 1.0 age 0"), out);
        String[] later = last("tick 10", "particles").split(" ");
        // After 10 ticks the colour holds and alpha has dropped to 0.5.
        assertTrue(String.join(" ", later).endsWith("color 1.0 0.0 0.5 alpha 0.5 age 10"), String.join(" ", later));
        double[] start = {0, 65, 0};
        // Each coordinate drifts less than 0.1 from the spawn point.
        for (int axis = 0; axis < 3; axis++) assertTrue(Math.abs(Double.parseDouble(later[2 + axis]) - start[axis]) < 0.1, later[2 + axis]);
        // By age 21 the particle is gone.
        assertEquals(List.of(), run("tick 11", "particles"));
    }

    @Test
    void aBadNumberInTheCommandMakesNoParticle() {
        // The second command lacks a colour component; both commands print an error, and the
        // particles command prints nothing.
        List<String> out = run("particle unitmod:link_particles 1 x 0.5 0 65 0", "particle unitmod:link_particles 1 0 0 65 0", "particles");
        assertEquals(2, out.size(), out.toString());
        assertTrue(out.stream().allMatch(line -> line.startsWith("error:")), out.toString());
    }

    @Test
    void theColourCrossesTheNetworkInOrder() {
        game.run("");
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        new LinkParticleOptions(new Vector3f(0.25f, 0.5f, 0.75f)).m_7711_(buffer);
        // Reading back uses the same particle type, and equal vectors show the components keep
        // their order.
        LinkParticleOptions received = LinkParticleOptions.DESERIALIZER.m_6507_(ModParticles.LINK_PARTICLES.get(), buffer);
        assertEquals(new Vector3f(0.25f, 0.5f, 0.75f), received.getColor());
    }
}
