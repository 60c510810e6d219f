// Stand-in for Minecraft's GuiEventListener (something on a screen that takes clicks and wheel turns).
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean mouseClicked(double x, double y, int button) {
        return false;
    }

    default boolean mouseScrolled(double x, double y, double delta) {
        return false;
    }

    default boolean isMouseOver(double x, double y) {
        return false;
    }

    default boolean isFocused() {
        return false;
    }

    default boolean m_93696_() {
        return isFocused();
    }
}
