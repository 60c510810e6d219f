// Stand-in for Minecraft's Tooltip (the text a widget shows on hover).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    /**
     * The message is not kept here.
     */
    private Tooltip(Component message) {
    }

    public static Tooltip m_257550_(Component message) {
        return new Tooltip(message);
    }
}
