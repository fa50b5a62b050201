// Stand-in for the game's registries (and Forge's IForgeRegistry): a map from id to entry.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private static final Map<String, Registry<?>> ALL = new LinkedHashMap<>();
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> of(String name) {
        return (Registry<T>) ALL.computeIfAbsent(name, n -> new Registry<>());
    }

    /**
     * Entries register at any time here; the game freezes its registries after loading and then
     * rejects them.
     */
    public T register(ResourceLocation id, T entry) {
        if (byId.putIfAbsent(id, entry) != null) throw new IllegalStateException("Duplicate registration " + id);
        ids.put(entry, id);
        return entry;
    }

    public T get(ResourceLocation id) { return byId.get(id); }
    public ResourceLocation getKey(T entry) { return ids.get(entry); }
    public Map<ResourceLocation, T> entries() { return byId; }
}
