// Stand-in for the game's ResourceKey, here only the key of a registry.
package net.minecraft.resources;

public class ResourceKey<T> {
    private final ResourceLocation location;

    public ResourceKey(String registryName) {
        this.location = new ResourceLocation("minecraft", registryName);
    }

    public ResourceLocation location() { return location; }
}
