// Stand-in for the game's SpriteSet: the texture names of a particle definition.
package net.minecraft.client.particle;

import java.util.List;
import net.minecraft.util.RandomSource;

public record SpriteSet(List<String> sprites) {
    public String get(RandomSource random) {
        return sprites.get(random.m_188503_(sprites.size()));
    }
}
