// Stand-in for Minecraft's ServerPlayer (advancements; opens menus and tells the client's Minecraft as the network would).
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name);
    }

    public PlayerAdvancements getAdvancements() { return advancements; }

    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (containerMenu != null) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        Minecraft mc = Minecraft.getInstance();
        if (mc != null) mc.handleOpenScreen(menu, provider.m_5446_());
        return OptionalInt.of(containerCounter);
    }

    /**
     * Vanilla also calls the menu's removed hook and falls back to the inventory menu; this stub
     * only sets the open menu to null.
     */
    public void m_6915_() {
        if (containerMenu == null) return;
        int id = containerMenu.f_38840_;
        containerMenu = null;
        Minecraft mc = Minecraft.getInstance();
        if (mc != null) mc.handleContainerClose(id);
    }
}
