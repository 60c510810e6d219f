// Stand-in for Minecraft's Font (nothing is drawn; only passed along with text).
package net.minecraft.client.gui;

public class Font {
}
