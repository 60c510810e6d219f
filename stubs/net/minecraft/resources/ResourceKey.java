// Stand-in for Minecraft's ResourceKey (an id within a named registry; equal by registry name and id).
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation loc) {
        return new ResourceKey<>(registry.location(), loc);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation loc) {
        return new ResourceKey<>(new ResourceLocation("root"), loc);
    }
}
