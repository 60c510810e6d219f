// Stand-in for Minecraft's ServerAdvancementManager (the advancements a test or start adds, by id).
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    public void add(Advancement advancement) { advancements.put(advancement.getId(), advancement); }
    public Collection<Advancement> getAllAdvancements() { return advancements.values(); }
}
