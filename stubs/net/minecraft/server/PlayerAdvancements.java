// Stand-in for Minecraft's PlayerAdvancements (done or not per advancement; award and revoke post Forge's events).
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;

public class PlayerAdvancements {
    private final ServerPlayer player;
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public PlayerAdvancements(ServerPlayer player) { this.player = player; }

    public AdvancementProgress getOrStartProgress(Advancement advancement) {
        return progress.computeIfAbsent(advancement, a -> new AdvancementProgress());
    }

    /**
     * Completes the whole advancement at once and posts only the earn event, while the real method
     * grants one criterion and also posts a progress event.
     */
    public boolean award(Advancement advancement) {
        AdvancementProgress p = getOrStartProgress(advancement);
        if (p.isDone()) return false;
        p.setDone(true);
        MinecraftForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player, advancement));
        return true;
    }

    public boolean revoke(Advancement advancement) {
        AdvancementProgress p = getOrStartProgress(advancement);
        if (!p.isDone()) return false;
        p.setDone(false);
        MinecraftForge.EVENT_BUS.post(new AdvancementEvent.AdvancementProgressEvent(player, advancement, p, "stand-in",
                AdvancementEvent.AdvancementProgressEvent.ProgressType.REVOKE));
        return true;
    }
}
