// Stand-in for Minecraft's Screen (widgets to render and click; init clears them and calls the screen's init).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen implements GuiEventListener, Renderable {
    public Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    public final List<Renderable> f_169369_ = new ArrayList<>();
    private final List<GuiEventListener> children = new ArrayList<>();

    /**
     * The title is dropped here; Minecraft's Screen keeps it for getTitle and narration.
     */
    protected Screen(Component title) {
    }

    public Minecraft getMinecraft() {
        return f_96541_;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        f_169369_.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void tick() {
    }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        f_169369_.add(widget);
        children.add(widget);
        return widget;
    }

    public List<GuiEventListener> m_6702_() {
        return children;
    }

    @Override
    public boolean mouseClicked(double x, double y, int button) {
        // Sets no focus on the clicked child, unlike Minecraft, which focuses it and starts
        // dragging on a left click.
        for (GuiEventListener child : List.copyOf(children)) {
            if (child.mouseClicked(x, y, button)) return true;
        }
        return false;
    }

    // A wheel turn goes to the first child under the pointer.
    @Override
    public boolean mouseScrolled(double x, double y, double delta) {
        for (GuiEventListener child : children) {
            if (child.isMouseOver(x, y)) return child.mouseScrolled(x, y, delta);
        }
        return false;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : f_169369_) r.render(graphics, mouseX, mouseY, partialTick);
    }

    public void m_280273_(GuiGraphics graphics) {
    }
}
