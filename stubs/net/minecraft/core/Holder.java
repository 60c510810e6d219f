// Stand-in for Minecraft's Holder (a registry entry known by its key; tag membership from the tag files).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    boolean m_203656_(TagKey<T> tag);

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;

        public Reference(ResourceKey<T> key) { this.key = key; }
        public boolean m_203656_(TagKey<T> tag) { return tag.contains(key.location()); }
    }
}
