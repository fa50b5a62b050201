// Stand-in for the game's StatType.
package net.minecraft.stats;

public class StatType<T> {
    private final String name;

    StatType(String name) {
        this.name = name;
    }

    /**
     * New Stat each call; the game caches one per value.
     */
    public Stat<T> m_12902_(T value) {
        return new Stat<>(this, value);
    }

    @Override
    public String toString() {
        return name;
    }
}
