/*
 * Builds the tooltip for the hostiles scan module item: a single gray translated description line.
 * Unlike the search module items, it reads nothing from the stack's NBT.
 */
package net.elmevan.immortaldroid.item

import net.minecraft.ChatFormatting
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level
import net.elmevan.immortaldroid.droidmodule.ModuleDroidHostilesScan

class ModuleDroidHostilesScanItem(properties: Properties, moduleDroid: ModuleDroidHostilesScan) : ModuleDroidItem(properties, moduleDroid) {

    override fun m_7373_(stack: ItemStack, world: Level?, tooltip: MutableList<Component>, flag: TooltipFlag) {
        var component: MutableComponent = Component.m_237115_("item.immortaldroid.module_droid_hostiles_scan.desc")
        component = component.m_130940_(ChatFormatting.GRAY)

        tooltip.add(component)
    }
}
