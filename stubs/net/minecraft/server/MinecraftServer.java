// Stand-in for Minecraft's MinecraftServer (an integrated server with the overworld, its players and advancements).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final List<ServerPlayer> players = new ArrayList<>();

    // savedData: what an earlier server's saveAll() returned; empty for a new world.
    public MinecraftServer(Map<String, CompoundTag> savedData) {
        overworld = new ServerLevel(this, Level.OVERWORLD, new DimensionDataStorage(savedData));
    }

    public ServerLevel overworld() { return overworld; }
    public ServerAdvancementManager getAdvancements() { return advancements; }

    public void addPlayer(ServerPlayer player) {
        players.add(player);
        overworld.m_7967_(player);
    }

    public void tickServer() {
        overworld.tick();
        for (ServerPlayer p : players) if (p.containerMenu != null) p.containerMenu.broadcastChanges();
    }

    /**
     * Returns the saved data as a map, while the real method writes the world to disk and returns
     * a success flag.
     */
    public Map<String, CompoundTag> saveAll() { return overworld.getDataStorage().save(); }
}
