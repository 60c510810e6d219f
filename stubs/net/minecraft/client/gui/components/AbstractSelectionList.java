// Stand-in for Minecraft's AbstractSelectionList (a vertical list of rows that scrolls; a click goes to the row under the point).
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;

/**
 * Rows sit from x 0 with no header here; Minecraft's list offsets them by its left edge and header
 * height.
 */
public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> implements GuiEventListener, Renderable {
    private final List<E> children = new ArrayList<>();
    protected final int width;
    protected final int y0;
    protected final int y1;
    protected final int itemHeight;
    protected E hovered;
    private E focused;
    private double scrollAmount;

    public AbstractSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.width = width;
        this.y0 = y0;
        this.y1 = y1;
        this.itemHeight = itemHeight;
    }

    public final List<E> children() {
        return children;
    }

    protected int addEntry(E entry) {
        entry.list = this;
        children.add(entry);
        return children.size() - 1;
    }

    /**
     * These three setters do nothing here; in Minecraft they switch drawing of the selection
     * outline, the background and the top and bottom edges.
     */
    public void setRenderSelection(boolean render) {
    }

    public void setRenderBackground(boolean render) {
    }

    public void setRenderTopAndBottom(boolean render) {
    }

    public int getRowWidth() {
        return 220;
    }

    public int getRowLeft() {
        return width / 2 - getRowWidth() / 2 + 2;
    }

    public int getRowTop(int index) {
        return y0 + 4 - (int) getScrollAmount() + index * itemHeight;
    }

    protected int getScrollbarPosition() {
        return width / 2 + 124;
    }

    public double getScrollAmount() {
        return scrollAmount;
    }

    public void setScrollAmount(double scroll) {
        scrollAmount = Math.max(0, Math.min(scroll, getMaxScroll()));
    }

    protected int getMaxPosition() {
        return children.size() * itemHeight;
    }

    public int getMaxScroll() {
        return Math.max(0, getMaxPosition() - (y1 - y0 - 4));
    }

    protected final E getEntryAtPosition(double x, double y) {
        int left = getRowLeft() - 2;
        int index = (int) Math.floor((y - getRowTop(0)) / itemHeight);
        boolean inRow = x >= left && x <= left + getRowWidth() && x < getScrollbarPosition();
        return inRow && y >= getRowTop(0) && index < children.size() ? children.get(index) : null;
    }

    @Override
    public boolean isMouseOver(double x, double y) {
        return y >= y0 && y <= y1 && x >= 0 && x <= width;
    }

    /**
     * Clicks on the scrollbar do nothing here; Minecraft's list starts dragging it.
     */
    @Override
    public boolean mouseClicked(double x, double y, int button) {
        E entry = isMouseOver(x, y) ? getEntryAtPosition(x, y) : null;
        if (entry == null || !entry.mouseClicked(x, y, button)) return false;
        focused = entry;
        return true;
    }

    // A wheel turn moves the list by half a row per notch, down for a negative delta.
    @Override
    public boolean mouseScrolled(double x, double y, double delta) {
        setScrollAmount(getScrollAmount() - delta * itemHeight / 2.0);
        return true;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        hovered = isMouseOver(mouseX, mouseY) ? getEntryAtPosition(mouseX, mouseY) : null;
        renderList(graphics, mouseX, mouseY, partialTick);
    }

    protected void renderBackground(GuiGraphics graphics) {
    }

    /**
     * Sets no clip area here, unlike Minecraft, so rows partly outside the list are not cut off.
     */
    protected void enableScissor(GuiGraphics graphics) {
    }

    protected void renderList(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < children.size(); i++) {
            int top = getRowTop(i);
            if (top + itemHeight >= y0 && top <= y1) {
                E e = children.get(i);
                e.render(graphics, i, top, getRowLeft(), getRowWidth(), itemHeight - 4, mouseX, mouseY, e == hovered, partialTick);
            }
        }
    }

    protected void renderDecorations(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        AbstractSelectionList<E> list;

        public abstract void render(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick);

        @Override
        public boolean isMouseOver(double x, double y) {
            return list.getEntryAtPosition(x, y) == this;
        }

        @Override
        public boolean isFocused() {
            return list.focused == this;
        }
    }
}
