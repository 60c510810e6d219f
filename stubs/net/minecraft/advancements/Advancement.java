// Stand-in for Minecraft's Advancement (id, parent and display info).
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

/**
 * Keeps no criteria, rewards or children, unlike Minecraft's Advancement.
 */
public class Advancement {
    private final ResourceLocation id;
    private final Advancement parent;
    private final DisplayInfo display;

    public Advancement(ResourceLocation id, Advancement parent, DisplayInfo display) {
        this.id = id;
        this.parent = parent;
        this.display = display;
    }

    public DisplayInfo m_138320_() { return display; }
    public ResourceLocation m_138327_() { return id; }
    public ResourceLocation getId() { return m_138327_(); }
    public Advancement getParent() { return parent; }
}
