/*
 * Builds the tooltip for the biome search module item. It adds a gray translated description
 * first. When the stack's NBT holds a string under "Biome", it then adds a blank line and, in
 * gold, that string used as a translation key.
 */
package net.elmevan.immortaldroid.item

import net.minecraft.ChatFormatting
import net.minecraft.nbt.Tag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level
import net.elmevan.immortaldroid.droidmodule.ModuleDroidBiomeSearch

class ModuleDroidBiomeSearchItem(properties: Properties, moduleDroid: ModuleDroidBiomeSearch) : ModuleDroidItem(properties, moduleDroid) {

    override fun m_7373_(stack: ItemStack, world: Level?, tooltip: MutableList<Component>, flag: TooltipFlag) {
        var component: MutableComponent = Component.m_237115_("item.immortaldroid.module_droid_biome_search.desc")
        component = component.m_130940_(ChatFormatting.GRAY)

        tooltip.add(component)

        val tag = stack.m_41783_()
        if (tag != null) {
            // Only a string under "Biome" is shown; any other type is ignored.
            if (tag.m_128425_("Biome", Tag.TAG_STRING.toInt())) {
                tooltip.add(Component.m_237119_())

                // The stored string is used as a translation key, so a key with no translation
                // shows as the raw string.
                component = Component.m_237115_(tag.m_128461_("Biome"))
                component = component.m_130940_(ChatFormatting.GOLD)

                tooltip.add(component)
            }
        }
    }
}
