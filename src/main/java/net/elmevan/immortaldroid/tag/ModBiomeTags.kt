/*
 * Defines biome tag keys in the immortaldroid namespace, one per listed biome kind plus ICE_MAZE,
 * so biomes can be matched by tag instead of by fixed biome id.
 */
package net.elmevan.immortaldroid.tag

import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceLocation
import net.minecraft.tags.TagKey
import net.minecraft.world.level.biome.Biome

object ModBiomeTags {
    val BAMBOO_JUNGLE = create("bamboo_jungle")
    val BEACH = create("beach")
    val BIRCH_FOREST = create("birch_forest")
    val COLD_OCEAN = create("cold_ocean")
    val DARK_FOREST = create("dark_forest")
    val DESERT = create("desert")
    val DEEP_DARK = create("deep_dark")
    val LUSH_CAVES = create("lush_caves")
    val MEADOW = create("meadow")
    val SAVANNA = create("savanna")
    val TAIGA = create("taiga")
    val SWAMP = create("swamp")

    val ICE_MAZE = create("ice_maze")

    /**
     * The body is empty, but calling it makes the object initialise, so every key above exists
     * before first use.
     */
    fun staticInit() {}

    private fun create(name: String): TagKey<Biome> =
        TagKey.create(Registries.BIOME, ResourceLocation("immortaldroid", name))
}
