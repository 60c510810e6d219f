/*
 * Offers a droid module whose options each ask the droid to show one kind of structure, and keeps
 * the chosen option on the module's item stack. defaultOptions maps each option key to a runnable
 * that calls showStructure with a structure tag. getOptions narrows that map to the recorded key,
 * onActivated records the context's option name if none is recorded yet, and onDeactivated passes
 * null to m_41751_ when a name is recorded. The stack's compound tag is the state these methods
 * share.
 */
package net.elmevan.immortaldroid.droidmodule

import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.Tag
import net.minecraft.tags.StructureTags
import net.minecraft.tags.TagKey
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.levelgen.structure.Structure
import net.elmevan.immortaldroid.entity.DroidEntity
import net.elmevan.immortaldroid.tag.ModStructureTags

class ModuleDroidStructureSearch : ModuleDroidBase(false) {
    companion object {
        /**
         * Key of the string entry that holds the chosen option; the stored value is one of the
         * defaultOptions keys, not a structure id.
         */
        const val NBT_STRUCTURE_NAME = "Structure"
    }

    /**
     * The keys double as the values recorded under NBT_STRUCTURE_NAME, so renaming one makes a
     * stack recorded with the old key offer no options at all. mapOf keeps insertion order, so
     * options are listed in the order written here.
     */
    val defaultOptions: Map<String, ModuleDroidRunnable> = mapOf(
        Pair("module.option.module_droid_structure_search.woodland_mansion", ModuleDroidRunnable { ctx ->
            this.showStructure(ctx.droid, ctx.player, StructureTags.f_215884_)
        }),
        Pair("module.option.module_droid_structure_search.village", ModuleDroidRunnable { ctx ->
            this.showStructure(ctx.droid, ctx.player, StructureTags.f_215889_)
        }),
        Pair("module.option.module_droid_structure_search.jungle_temple", ModuleDroidRunnable { ctx ->
            this.showStructure(ctx.droid, ctx.player, ModStructureTags.JUNGLE_PYRAMID)
        }),
        Pair("module.option.module_droid_structure_search.desert_pyramid", ModuleDroidRunnable { ctx ->
            this.showStructure(ctx.droid, ctx.player, ModStructureTags.DESERT_PYRAMID)
        }),
        Pair("module.option.module_droid_structure_search.pillager_outpost", ModuleDroidRunnable { ctx ->
            this.showStructure(ctx.droid, ctx.player, ModStructureTags.PILLAGER_OUTPOST)
        }),
        Pair("module.option.module_droid_structure_search.swamp_hut", ModuleDroidRunnable { ctx ->
            this.showStructure(ctx.droid, ctx.player, ModStructureTags.SWAMP_HUT)
        })
    )

    // Once a structure has been stored on the stack, only that option is offered
    override fun getOptions(stack: ItemStack): Map<String, ModuleDroidRunnable> {
        val tag = stack.m_41783_()
        // A tag holding any other type than a string under this name counts as absent and the
        // full option list is returned.
        return if (tag != null && tag.m_128425_(NBT_STRUCTURE_NAME, Tag.TAG_STRING.toInt())) {
            if (tag.m_128425_(NBT_STRUCTURE_NAME, Tag.TAG_STRING.toInt())) {
                val readedOptionName = tag.m_128461_(NBT_STRUCTURE_NAME)
                // Example: a recorded village key yields a one-entry map holding just the village
                // runnable, while an unknown key yields EMPTY_OPTIONS.
                if (this.defaultOptions.containsKey(readedOptionName)) {
                    mapOf(Pair(readedOptionName, this.defaultOptions[readedOptionName]!!))
                } else {
                    IModuleDroid.EMPTY_OPTIONS
                }
            } else {
                IModuleDroid.EMPTY_OPTIONS
            }
        } else {
            this.defaultOptions
        }
    }

    override fun onActivated(context: ModuleDroidContext) {
        val stack = context.stack
        val optionName = context.optionName ?: return
        val tag = stack.m_41783_()
        // Only the first choice is recorded; later activations keep it until onDeactivated runs.
        if (tag == null || !tag.m_128425_(NBT_STRUCTURE_NAME, Tag.TAG_STRING.toInt())) {
            val tagNew = CompoundTag()
            tagNew.m_128359_(NBT_STRUCTURE_NAME, optionName)
            stack.m_41751_(tagNew)
        }
    }

    override fun onDeactivated(context: ModuleDroidContext) {
        val stack = context.stack
        val tag = stack.m_41783_()
        if (tag != null && tag.m_128425_(NBT_STRUCTURE_NAME, Tag.TAG_STRING.toInt())) {
            stack.m_41751_(null)
        }
    }

    /**
     * Every option goes through here, calling the droid first and then m_6915_ on the player.
     */
    private fun showStructure(droid: DroidEntity, player: Player, structureTag: TagKey<Structure>) {
        droid.showStructure(structureTag)
        player.m_6915_()
    }
}
