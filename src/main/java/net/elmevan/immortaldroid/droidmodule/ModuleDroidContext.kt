/*
 * Bundles the world, player, droid, stack and optional chosen option key that module callbacks and
 * option runnables receive.
 */
package net.elmevan.immortaldroid.droidmodule

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.elmevan.immortaldroid.entity.DroidEntity

data class ModuleDroidContext(
    val world: Level,
    val player: Player,
    val droid: DroidEntity,
    val stack: ItemStack,
    val optionName: String? = null
)
