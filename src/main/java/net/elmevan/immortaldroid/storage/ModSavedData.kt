/*
 * Caches the overworld's BiboSavedData when handed a server level load event, reading it from the
 * world's saved data under "bibo_data" or creating a fresh one.
 */
package net.elmevan.immortaldroid.storage

import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.dimension.LevelStem
import net.minecraft.world.level.storage.DimensionDataStorage
import net.minecraftforge.event.level.LevelEvent

object ModSavedData {
    /**
     * Stays null until the server overworld loads; client levels and other dimensions leave it
     * unchanged.
     */
    var biboData: BiboSavedData? = null

    fun onLevelLoaded(event: LevelEvent.Load) {
        if (event.level is ServerLevel) {
            val level = event.level as ServerLevel
            if (level.dimension() == LevelStem.OVERWORLD) {
                val storage: DimensionDataStorage = level.dataStorage
                biboData = storage.computeIfAbsent(
                    { tag: CompoundTag -> BiboSavedData.load(tag) },
                    { BiboSavedData() },
                    "bibo_data"
                )
            }
        }
    }
}
