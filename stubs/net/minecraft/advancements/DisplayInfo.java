// Stand-in for Minecraft's DisplayInfo (the title an advancement shows).
package net.minecraft.advancements;

import net.minecraft.network.chat.Component;

public class DisplayInfo {
    /**
     * The title is dropped here, unlike Minecraft's.
     */
    public DisplayInfo(Component title) {}
}
