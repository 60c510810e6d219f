/*
 * Checks in one test everything the mod sets up on load: the five item ids in its namespace, the
 * droid entity type and its attribute, the menu type, the tools tab entries in order, lookups for
 * the three modules, the bibo_data saved data, and the client screen and renderer. It starts one
 * game and then inspects the registries and the tables GameStart records.
 */
package net.elmevan.immortaldroid

import example.GameStart
import net.minecraft.client.gui.screens.MenuScreens
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraftforge.registries.ForgeRegistries
import net.elmevan.immortaldroid.client.gui.screen.BiboInventoryScreen
import net.elmevan.immortaldroid.client.renderer.entity.DroidEntityRenderer
import net.elmevan.immortaldroid.droidmodule.Modules
import net.elmevan.immortaldroid.entity.ModEntityTypes
import net.elmevan.immortaldroid.item.ModItems
import net.elmevan.immortaldroid.menu.ModMenus
import net.elmevan.immortaldroid.storage.ModSavedData
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class StartTest {
    @Test
    fun `loading the mod registers its items, droid, menu, creative tab, modules, saved data and client parts`() {
        val game = newGame()

        val ids = listOf("droid", "exclamation_mark", "module_droid_biome_search", "module_droid_structure_search", "module_droid_hostiles_scan")
        // Comparing as sets checks that no other item id is registered under the namespace,
        // whatever the order.
        assertEquals(ids.map { ResourceLocation("immortaldroid", it) }.toSet(), ForgeRegistries.ITEMS.keys.filter { it.namespace == "immortaldroid" }.toSet())
        assertSame(ModEntityTypes.droid.get(), ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation("immortaldroid:droid")))
        // The attribute is compared exactly with 0.325, so any change to the droid's registered
        // value must be made here too.
        assertEquals(0.325, GameStart.ATTRIBUTES.attributes[ModEntityTypes.droid.get()]!!.getValue(Attributes.f_22279_))
        assertSame(ModMenus.biboInventoryMenu.get(), ForgeRegistries.MENU_TYPES.getValue(ResourceLocation("immortaldroid:bibo_inventory")))
        assertEquals(
            listOf(ModItems.droidItem.get(), ModItems.moduleDroidBiomeSearchItem.get(), ModItems.moduleDroidStructureSearchItem.get(), ModItems.moduleDroidHostilesScanItem.get()),
            GameStart.TOOLS_TAB.entries.map { it.item }
        )
        assertSame(Modules.HOSTILES_SCAN, Modules.getModule(Modules.HOSTILES_SCAN_ID))
        assertSame(Modules.STRUCTURE_SEARCH, Modules.getModule(Modules.STRUCTURE_SEARCH_ID))
        assertSame(Modules.BIOME_SEARCH, Modules.getModule(Modules.BIOME_SEARCH_ID))
        assertNotNull(ModSavedData.biboData)
        // Both suppliers throw, so the call passes only when the level's data storage already
        // holds bibo_data and it is the same object that ModSavedData exposes.
        assertSame(ModSavedData.biboData, game.level.dataStorage.computeIfAbsent({ error("loaded again") }, { error("created again") }, "bibo_data"))

        // A client menu built with window id 1 and the client inventory must map to
        // BiboInventoryScreen, and the droid's renderer provider must create a
        // DroidEntityRenderer.
        val clientMenu = ModMenus.biboInventoryMenu.get().create(1, game.client.player!!.inventory)
        assertTrue(MenuScreens.create(clientMenu, game.client.player!!.inventory, Component.literal("")) is BiboInventoryScreen)
        val renderer = GameStart.RENDERERS.renderers[ModEntityTypes.droid.get()]!!.create(EntityRendererProvider.Context())
        assertTrue(renderer is DroidEntityRenderer)
    }
}
