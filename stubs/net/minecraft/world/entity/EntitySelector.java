// Stand-in for the game's EntitySelector.
package net.minecraft.world.entity;

import java.util.function.Predicate;
import net.minecraft.world.Container;

public class EntitySelector {
    public static final Predicate<Entity> f_20405_ = entity -> entity instanceof Container && entity.isAlive();
}
