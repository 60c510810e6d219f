// Stand-in for Minecraft's Style (only the text colour here).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color) {
    public static final Style EMPTY = new Style(null);

    public TextColor getColor() { return color; }
    public Style applyFormat(ChatFormatting f) { return new Style(TextColor.fromLegacyFormat(f)); }
}
