// Stand-in for Minecraft's AbstractWidget (a box on a screen, active or not, with a tooltip).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    public boolean f_93623_ = true;

    protected AbstractWidget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * The tooltip is discarded here; Minecraft's widget stores it and shows it on hover.
     */
    public void m_257544_(Tooltip tooltip) {
    }

    @Override
    public boolean isMouseOver(double mx, double my) {
        return f_93623_ && mx >= x && my >= y && mx < x + width && my < y + height;
    }
}
