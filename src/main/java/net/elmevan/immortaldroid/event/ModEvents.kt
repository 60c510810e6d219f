/*
 * Keeps the saved per-player advancement cache in step with Forge advancement events and then
 * rechecks droids near the player. Earning adds the advancement's id under the player's UUID, and
 * a revoke removes it. Both handlers then call DroidEntity.invokeCheckOwnerForNearbyBibos with the
 * player's level and block position.
 */
package net.elmevan.immortaldroid.event

import net.minecraft.world.entity.player.Player
import net.minecraftforge.event.entity.player.AdvancementEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.elmevan.immortaldroid.entity.DroidEntity
import net.elmevan.immortaldroid.storage.ModSavedData

class ModEvents {

    @SubscribeEvent
    fun onAdvancementEarned(event: AdvancementEvent.AdvancementEarnEvent) {
        val player: Player = event.entity ?: return
        val advancement = event.advancement
        // Advancements whose m_138320_() is null are ignored, so they reach neither the cache nor
        // the recheck.
        advancement.m_138320_() ?: return

        ModSavedData.biboData?.cacheAdvancement(player.m_20148_(), arrayOf(advancement.m_138327_()))

        val level = player.m_9236_()
        val pos = player.m_20183_()

        DroidEntity.invokeCheckOwnerForNearbyBibos(level, pos)
    }

    @SubscribeEvent
    fun onAdvancementProgressEvent(event: AdvancementEvent.AdvancementProgressEvent) {
        // Only revokes are handled; every other progress type does nothing here.
        if (event.progressType == AdvancementEvent.AdvancementProgressEvent.ProgressType.REVOKE) {
            val player: Player = event.entity ?: return
            val advancement = event.advancement
            advancement.m_138320_() ?: return

            // With no biboData the cache update is skipped, but the recheck below still runs.
            ModSavedData.biboData?.uncacheAdvancement(player.m_20148_(), arrayOf(advancement.m_138327_()))

            val level = player.m_9236_()
            val pos = player.m_20183_()

            DroidEntity.invokeCheckOwnerForNearbyBibos(level, pos)
        }
    }
}
