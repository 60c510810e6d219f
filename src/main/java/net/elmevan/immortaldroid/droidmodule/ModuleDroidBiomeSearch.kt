/*
 * Lets the player pick one biome tag for the droid to show, and stores that pick in the stack's
 * tag under NBT_BIOME_NAME. onActivated stores the chosen option key, and getOptions then narrows
 * the menu to that single entry. onDeactivated clears the tag, so the full list comes back. Each
 * option's runnable calls showBiome with its own fixed biome tag.
 */
package net.elmevan.immortaldroid.droidmodule

import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.Tag
import net.minecraft.tags.TagKey
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.biome.Biome
import net.elmevan.immortaldroid.entity.DroidEntity
import net.elmevan.immortaldroid.tag.ModBiomeTags

class ModuleDroidBiomeSearch : ModuleDroidBase(consumable = false) {
    //region Options
    val defaultOptions: Map<String, ModuleDroidRunnable> = mapOf(
        "module.option.module_droid_biome_search.bamboo_jungle" to ModuleDroidRunnable { ctx ->
            showBiome(ctx.droid, ctx.player, ModBiomeTags.BAMBOO_JUNGLE)
        },
        "module.option.module_droid_biome_search.beach" to ModuleDroidRunnable { ctx ->
            showBiome(ctx.droid, ctx.player, ModBiomeTags.BEACH)
        },
        "module.option.module_droid_biome_search.birch_forest" to ModuleDroidRunnable { ctx ->
            showBiome(ctx.droid, ctx.player, ModBiomeTags.BIRCH_FOREST)
        },
        "module.option.module_droid_biome_search.cold_ocean" to ModuleDroidRunnable { ctx ->
            showBiome(ctx.droid, ctx.player, ModBiomeTags.COLD_OCEAN)
        },
        "module.option.module_droid_biome_search.dark_forest" to ModuleDroidRunnable { ctx ->
            showBiome(ctx.droid, ctx.player, ModBiomeTags.DARK_FOREST)
        },
        "module.option.module_droid_biome_search.desert" to ModuleDroidRunnable { ctx ->
            showBiome(ctx.droid, ctx.player, ModBiomeTags.DESERT)
        },
        "module.option.module_droid_biome_search.deep_dark" to ModuleDroidRunnable { ctx ->
            showBiome(ctx.droid, ctx.player, ModBiomeTags.DEEP_DARK)
        },
        "module.option.module_droid_biome_search.lush_caves" to ModuleDroidRunnable { ctx ->
            showBiome(ctx.droid, ctx.player, ModBiomeTags.LUSH_CAVES)
        },
        "module.option.module_droid_biome_search.meadow" to ModuleDroidRunnable { ctx ->
            showBiome(ctx.droid, ctx.player, ModBiomeTags.MEADOW)
        },
        "module.option.module_droid_biome_search.ice_maze" to ModuleDroidRunnable { ctx ->
            showBiome(ctx.droid, ctx.player, ModBiomeTags.ICE_MAZE)
        },
        "module.option.module_droid_biome_search.savanna" to ModuleDroidRunnable { ctx ->
            showBiome(ctx.droid, ctx.player, ModBiomeTags.SAVANNA)
        },
        "module.option.module_droid_biome_search.taiga" to ModuleDroidRunnable { ctx ->
            showBiome(ctx.droid, ctx.player, ModBiomeTags.TAIGA)
        },
        "module.option.module_droid_biome_search.swamp" to ModuleDroidRunnable { ctx ->
            showBiome(ctx.droid, ctx.player, ModBiomeTags.SWAMP)
        }
    )
    //endregion

    //region Собственные Методы, поведение
    override fun getOptions(stack: ItemStack): Map<String, ModuleDroidRunnable> {
        //В этом коде зашит стандартный Key для NBT данных для всех функций опций
        return stack.m_41783_()?.let { tag ->
            if (tag.m_128425_(NBT_BIOME_NAME, Tag.TAG_STRING.toInt())) {
                if (tag.m_128425_(NBT_BIOME_NAME, Tag.TAG_STRING.toInt())) {
                    // The key holds a string tag, so this read returns the stored string.
                    val readedOptionName = tag.m_128461_(NBT_BIOME_NAME)
                    // Only a stored key that matches one of defaultOptions' keys yields an option.
                    // For example, a stored meadow key returns a one-entry map holding the meadow
                    // runnable. An unknown stored string returns the empty map, so nothing is
                    // offered until onDeactivated clears the tag.
                    if (defaultOptions.containsKey(readedOptionName)){
                        return mapOf(readedOptionName to defaultOptions[readedOptionName]!!)
                    }
                    return IModuleDroid.EMPTY_OPTIONS
                }
                return IModuleDroid.EMPTY_OPTIONS
            }
            else return this.defaultOptions
        } ?: defaultOptions
    }

    override fun onActivated(context: ModuleDroidContext) {
        val stack     = context.stack
        val optionName = context.optionName

        // Without an option name there is nothing to store, so the stack is left unchanged.
        if (optionName == null)
            return

        // читаем текущий tag
        val tag = stack.m_41783_()
        // An existing choice is kept: when the string key is already present, a later activation
        // does not overwrite it, so the first selected option stays until deactivation.
        if (tag == null || !tag.m_128425_(NBT_BIOME_NAME, Tag.TAG_STRING.toInt())){
            // A fresh CompoundTag replaces the whole stack tag, so any other keys the stack held
            // are not carried over.
            val tagNew = CompoundTag()
            tagNew.m_128359_(NBT_BIOME_NAME, optionName)
            stack.m_41751_(tagNew)
        }
    }

    override fun onDeactivated(context: ModuleDroidContext) {
        val stack = context.stack
        stack.m_41783_()?.let { tag ->
            if (tag.m_128425_(NBT_BIOME_NAME, Tag.TAG_STRING.toInt())){
                // Passing null drops the entire tag, not only NBT_BIOME_NAME. getOptions treats a
                // null tag as no choice and returns all of defaultOptions.
                stack.m_41751_(null)
            }
        }
    }
    //endregion

    //region Приватные Методы
    private fun showBiome(
        droid: DroidEntity,
        player: Player,
        biomeTag: TagKey<Biome>
    ) {
        // Called from every option runnable with the droid and player taken from the context.
        droid.showBiome(biomeTag)
        player.m_6915_()
    }
    //endregion

    companion object {
        /**
         * This key is shared by getOptions, onActivated and onDeactivated. If it changes, stacks
         * saved under the old key read as having no choice and show the full list.
         */
        const val NBT_BIOME_NAME = "Biome"
    }
}
