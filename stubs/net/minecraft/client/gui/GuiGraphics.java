// Stand-in for Minecraft's GuiGraphics (records the blits and strings instead of drawing them).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public record Text(String text, int x, int y, int color) {
    }

    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> strings = new ArrayList<>();

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blit(texture, x, y, u, v, width, height);
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        strings.add(new Text(text, x, y, color));
    }

    /**
     * Does nothing here; Minecraft's GuiGraphics pops the scissor area.
     */
    public void disableScissor() {
    }
}
