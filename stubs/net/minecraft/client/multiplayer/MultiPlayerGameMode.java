// Stand-in for Minecraft's MultiPlayerGameMode (sends menu button clicks straight to the integrated server's player).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final ServerPlayer player;

    public MultiPlayerGameMode(Minecraft minecraft, ServerPlayer integratedPlayer) {
        this.player = integratedPlayer;
    }

    public void m_105208_(int containerId, int buttonId) {
        AbstractContainerMenu menu = player.containerMenu;
        // Applies the click to the server player at once, where the real method only sends a
        // packet to the server.
        if (menu != null && menu.f_38840_ == containerId && menu.m_6875_(player) && menu.m_6366_(player, buttonId)) menu.broadcastChanges();
    }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        m_105208_(containerId, buttonId);
    }
}
