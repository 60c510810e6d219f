/*
 * Defines structure tag keys in the immortaldroid namespace for four structure kinds, built the
 * same way as the biome tags.
 */
package net.elmevan.immortaldroid.tag

import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceLocation
import net.minecraft.tags.TagKey
import net.minecraft.world.level.levelgen.structure.Structure

object ModStructureTags {
    val PILLAGER_OUTPOST = create("pillager_outpost")
    val JUNGLE_PYRAMID = create("jungle_pyramid")
    val DESERT_PYRAMID = create("desert_pyramid")
    val SWAMP_HUT = create("swamp_hut")

    /**
     * Calling this empty method forces all four keys to be created.
     */
    fun staticInit() {}

    private fun create(name: String): TagKey<Structure> =
        TagKey.create(Registries.STRUCTURE, ResourceLocation("immortaldroid", name))
}
