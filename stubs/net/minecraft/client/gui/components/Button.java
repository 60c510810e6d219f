// Stand-in for Minecraft's Button (presses on a left click while active).
package net.minecraft.client.gui.components;

public abstract class Button extends AbstractWidget {
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, OnPress onPress) {
        super(x, y, width, height);
        this.onPress = onPress;
    }

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        // Plays no click sound, unlike Minecraft's button.
        if (button != 0 || !isMouseOver(mx, my)) return false;
        onPress.onPress(this);
        return true;
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
