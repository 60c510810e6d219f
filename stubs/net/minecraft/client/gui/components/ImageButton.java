// Stand-in for Minecraft's ImageButton (a button drawn from a texture region; v moves down when hovered or inactive).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    private final int u;
    private final int v;
    private final int yDiff;
    private final ResourceLocation texture;

    public ImageButton(int x, int y, int width, int height, int u, int v, int yDiff, ResourceLocation texture, Button.OnPress onPress) {
        super(x, y, width, height, onPress);
        this.u = u;
        this.v = v;
        this.yDiff = yDiff;
        this.texture = texture;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int row = !f_93623_ ? 2 : isMouseOver(mouseX, mouseY) || isFocused() ? 1 : 0;
        graphics.blit(texture, x, y, u, v + row * yDiff, width, height);
    }
}
