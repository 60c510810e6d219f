/*
 * Builds the tooltip for the structure search module item. It adds a gray translated description
 * first. When the stack's NBT holds a string under "Structure", it then adds a blank line and that
 * string in gold.
 */
package net.elmevan.immortaldroid.item

import net.minecraft.ChatFormatting
import net.minecraft.nbt.Tag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level
import net.elmevan.immortaldroid.droidmodule.ModuleDroidStructureSearch

class ModuleDroidStructureSearchItem(properties: Properties, moduleDroid: ModuleDroidStructureSearch) : ModuleDroidItem(properties, moduleDroid) {

    override fun m_7373_(stack: ItemStack, world: Level?, tooltip: MutableList<Component>, flag: TooltipFlag) {
        var component: MutableComponent = Component.m_237115_("item.immortaldroid.module_droid_structure_search.desc")
        component = component.m_130940_(ChatFormatting.GRAY)

        tooltip.add(component)

        val tag = stack.m_41783_()
        if (tag != null) {
            // The stored structure is shown only when "Structure" holds a string.
            if (tag.m_128425_("Structure", Tag.TAG_STRING.toInt())) {
                tooltip.add(Component.m_237119_())

                // The stored string is used as a translation key, so a key with no translation
                // appears as the raw string.
                component = Component.m_237115_(tag.m_128461_("Structure"))
                component = component.m_130940_(ChatFormatting.GOLD)

                tooltip.add(component)
            }
        }
    }
}
