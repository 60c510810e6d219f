// Stand-in for Minecraft's TextColor (an RGB text colour, equal by value).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record TextColor(int value) {
    public static TextColor fromLegacyFormat(ChatFormatting f) { return new TextColor(f.getColor()); }
}
