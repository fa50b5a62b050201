// Stand-in for the game's CompoundTag (with its compound, list, byte, int, long and string tags), printed as SNBT.
package net.minecraft.nbt;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class CompoundTag {
    private final Map<String, Object> tags = new TreeMap<>();

    public void m_128356_(String key, long value) { tags.put(key, value); }
    /**
     * Anything but a stored long reads as 0; the game's numeric getters convert any numeric tag.
     */
    public long m_128454_(String key) { return tags.get(key) instanceof Long l ? l : 0L; }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public int m_128451_(String key) { return tags.get(key) instanceof Integer i ? i : 0; }
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public void putByte(String key, byte value) { tags.put(key, value); }
    public byte getByte(String key) { return tags.get(key) instanceof Byte b ? b : 0; }
    public void putString(String key, String value) { tags.put(key, value); }
    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public void putList(String key, List<CompoundTag> value) { tags.put(key, value); }
    public void put(String key, CompoundTag value) { tags.put(key, value); }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    @SuppressWarnings("unchecked")
    public List<CompoundTag> getList(String key) { return tags.get(key) instanceof List<?> l ? (List<CompoundTag>) l : List.of(); }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tags.equals(tag.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        // Keys print bare even when they need quotes, which the game adds for keys outside its
        // plain-character set.
        return tags.entrySet().stream().map(e -> e.getKey() + ":" + snbt(e.getValue())).collect(Collectors.joining(",", "{", "}"));
    }

    private static String snbt(Object value) {
        if (value instanceof Long) return value + "L";
        if (value instanceof Byte) return value + "b";
        if (value instanceof String s) return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        if (value instanceof List<?> l) return l.stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]"));
        return String.valueOf(value);
    }
}
