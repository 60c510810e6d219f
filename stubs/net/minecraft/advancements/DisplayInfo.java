// Stand-in for Minecraft's DisplayInfo (the title an advancement shows).
package net.minecraft.advancements;

import net.minecraft.network.chat.Component;

public class DisplayInfo {
    private final Component title;

    public DisplayInfo(Component title) { this.title = title; }

    public Component getTitle() { return title; }
}
