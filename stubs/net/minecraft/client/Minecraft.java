// Stand-in for Minecraft's Minecraft (the client: level, player, game mode, font and open screen).
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel f_91073_;
    public MultiPlayerGameMode f_91072_;
    public MultiPlayerGameMode gameMode;
    public LocalPlayer player;
    public final Font font = new Font();
    public Screen screen;
    /**
     * The GUI size is fixed here; Minecraft derives it from the window's scaled size.
     */
    public int width = 427;
    public int height = 240;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /**
     * Only stores and inits the new screen; Minecraft also closes the old one first.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, width, height);
    }

    public void tick() {
        if (screen != null) screen.tick();
    }

    // What the client does on the server's open-screen packet.
    public void handleOpenScreen(AbstractContainerMenu serverMenu, Component title) {
        AbstractContainerMenu menu = serverMenu.getType().create(serverMenu.f_38840_, player.getInventory());
        serverMenu.setRemote(menu);
        player.containerMenu = menu;
        setScreen(MenuScreens.create(menu, player.getInventory(), title));
    }

    public void handleContainerClose(int containerId) {
        if (player.containerMenu != null && player.containerMenu.f_38840_ == containerId) {
            player.containerMenu = null;
            setScreen(null);
        }
    }
}
