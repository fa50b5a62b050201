// Stand-in for the game's Minecraft client: its level and particle engine.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final ClientLevel level = new ClientLevel();
    public final ParticleEngine f_91061_ = new ParticleEngine(level);

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
