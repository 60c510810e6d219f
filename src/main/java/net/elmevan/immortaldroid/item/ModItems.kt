/*
 * Registers the mod's five items under the immortaldroid namespace through a Forge deferred
 * register, and adds four of them to the tools and utilities creative tab. Each entry is a lazy
 * RegistryObject, so its supplier runs only when the deferred register registers it, and get() is
 * usable only after that. Each of the three module items is built with its matching entry from
 * Modules. onCreativeTabRegistry ignores every tab except one.
 */
package net.elmevan.immortaldroid.item

import net.minecraft.world.item.CreativeModeTabs
import net.minecraft.world.item.Item
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject
import net.elmevan.immortaldroid.droidmodule.Modules

object ModItems {
    /**
     * StartTest checks that exactly the five ids below sit under this namespace, so adding or
     * renaming an item here means updating that list.
     */
    val register = DeferredRegister.create(ForgeRegistries.ITEMS, "immortaldroid")

    val droidItem: RegistryObject<DroidItem> = register.register("droid") { DroidItem(Item.Properties()) }

    /**
     * Drawn above a warned droid; not listed in any creative tab.
     */
    val exclamationMarkItem: RegistryObject<Item> = register.register("exclamation_mark") { Item(Item.Properties()) }

    val moduleDroidBiomeSearchItem: RegistryObject<ModuleDroidBiomeSearchItem> = register.register("module_droid_biome_search") {
        ModuleDroidBiomeSearchItem(Item.Properties(), Modules.BIOME_SEARCH)
    }
    val moduleDroidStructureSearchItem: RegistryObject<ModuleDroidStructureSearchItem> = register.register("module_droid_structure_search") {
        ModuleDroidStructureSearchItem(Item.Properties(), Modules.STRUCTURE_SEARCH)
    }
    val moduleDroidHostilesScanItem: RegistryObject<ModuleDroidHostilesScanItem> = register.register("module_droid_hostiles_scan") {
        ModuleDroidHostilesScanItem(Item.Properties(), Modules.HOSTILES_SCAN)
    }

    /**
     * This is called for each tab being built, and only the tools and utilities tab gets entries.
     * They appear in the order accepted here, which StartTest compares against TOOLS_TAB. The
     * exclamation mark item is left out.
     */
    fun onCreativeTabRegistry(event: BuildCreativeModeTabContentsEvent) {
        if (event.tabKey == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(droidItem)
            event.accept(moduleDroidBiomeSearchItem)
            event.accept(moduleDroidStructureSearchItem)
            event.accept(moduleDroidHostilesScanItem)
        }
    }
}
