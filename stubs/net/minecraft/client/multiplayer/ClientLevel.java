// Stand-in for Minecraft's ClientLevel (a client-side view of the integrated server's level).
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(server.dimension(), true);
        this.server = server;
    }

    @Override
    public List<Entity> getEntities() {
        return server.getEntities();
    }

    @Override
    public long m_46467_() {
        // Game time is read from the server level itself, not synced over the network.
        return server.m_46467_();
    }
}
