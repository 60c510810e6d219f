/*
 * Contract for a droid module: activation and deactivation hooks receive a ModuleDroidContext,
 * getOptions maps option keys to runnables for a given stack, and modules that set tickable
 * receive onTick calls, with duration defaulting to 0.
 */
package net.elmevan.immortaldroid.droidmodule

import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.elmevan.immortaldroid.entity.DroidEntity

interface IModuleDroid {
    val consumable: Boolean

    /**
     * By default a module offers no options; the shared empty map is returned for every stack.
     */
    fun getOptions(stack: ItemStack): Map<String, ModuleDroidRunnable> = EMPTY_OPTIONS

    fun onActivated(context: ModuleDroidContext)

    fun onDeactivated(context: ModuleDroidContext)

    /**
     * Параметры для тикаемых функций
     */
    val tickable: Boolean get() = false
    val duration: Int get() = 0
    fun onTick(world: Level, droid: DroidEntity, optionName: String? = null){}

    //region EMPTY_OPTIONS
    companion object {
        val EMPTY_OPTIONS: Map<String, ModuleDroidRunnable> = emptyMap()
    }
    //endregion
}
