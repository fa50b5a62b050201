// Stand-in for the game's Stat: a statistic type and its value.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
