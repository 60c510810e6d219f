/*
 * Tests the droid's inventory menu and its screen. The owner's empty-hand click opens
 * BiboInventoryMenu on the server and BiboInventoryScreen, with a menu of its own, on the client.
 * The server menu has the module slot first, followed by the player's inventory, and shift-click
 * moves stacks between them. The screen lists the options of the module in the slot, and a chosen
 * row enables Accept, which runs the module, while Reset stops an active one. The tests run one
 * tick after a server change before reading the screen.
 */
package net.elmevan.immortaldroid

import example.GameStart
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.elmevan.immortaldroid.client.gui.screen.BiboInventoryScreen
import net.elmevan.immortaldroid.droidmodule.Modules
import net.elmevan.immortaldroid.entity.DroidEntity
import net.elmevan.immortaldroid.item.ModItems
import net.elmevan.immortaldroid.menu.BiboInventoryMenu
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class MenuScreenTest {
    /**
     * Places an owned droid, inserts [module] when given, and opens the droid's screen as its owner.
     */
    private fun GameStart.openDroid(module: Item? = null): Pair<DroidEntity, BiboInventoryScreen> {
        val droid = placeDroid()
        if (module != null) click(droid, stack(module), sneaking = true)
        click(droid, ItemStack.EMPTY)
        // One tick lets the client open the screen. The cast fails the test if another screen, or
        // none, is showing.
        tick(1)
        return droid to client.screen as BiboInventoryScreen
    }

    /**
     * The cast fails the test when the player has no droid menu open.
     */
    private val GameStart.serverMenu get() = player.containerMenu as BiboInventoryMenu

    @Test
    fun `the owner opens the menu on the server and the screen, with its own menu, on the client`() {
        val game = newGame()
        val (droid, screen) = game.openDroid()
        assertSame(droid, game.serverMenu.droidEntity)
        // 37 slots: the module slot plus the player's 36 inventory slots.
        assertEquals(37, game.serverMenu.f_38839_.size)
        assertEquals(droid.id, game.serverMenu.data.m_6413_(0))
        val clientMenu = game.client.player!!.containerMenu as BiboInventoryMenu
        // The client menu has no droid entity of its own. It holds the entity id in its data, and
        // the screen still resolves to the same droid.
        assertNull(clientMenu.droidEntity)
        assertEquals(droid.id, clientMenu.data.m_6413_(0))
        assertSame(droid, screen.droid)
    }

    @Test
    fun `shift-click moves modules into the slot, other items between inventory and hotbar, and back`() {
        val game = newGame()
        game.openDroid()
        val inventory = game.player.inventory
        inventory.m_6836_(9, stack(ModItems.moduleDroidHostilesScanItem.get(), 2))
        inventory.m_6836_(10, stack(Items.f_42416_, 5))
        // Menu slot 1 shows inventory slot 9 and menu slot 2 shows inventory slot 10.
        // Shift-clicking the two modules moves only one into the module slot.
        game.serverMenu.m_7648_(game.player, 1)
        assertEquals(1, game.serverMenu.container.m_8020_(0).count)
        assertEquals(1, inventory.m_8020_(9).count)
        // Iron is not a module, so it moves from the main inventory to the hotbar and lands in
        // inventory slot 0.
        game.serverMenu.m_7648_(game.player, 2)
        assertEquals(5, inventory.m_8020_(0).count)
        // Shift-clicking the module slot returns its module to the stack in inventory slot 9,
        // bringing it back to 2.
        game.serverMenu.m_7648_(game.player, 0)
        assertEquals(2, inventory.m_8020_(9).count)
        assertTrue(game.serverMenu.container.m_8020_(0).isEmpty)
    }

    @Test
    fun `the module slot refuses a module while one is active, with a cooldown on that item`() {
        val game = newGame()
        val (droid, _) = game.openDroid()
        droid.activateModule(Modules.HOSTILES_SCAN_ID)
        val module = stack(ModItems.moduleDroidBiomeSearchItem.get())
        // While a module is active, the slot's m_5857_ refuses even a valid module and puts that
        // item on the player's cooldown.
        assertFalse(game.serverMenu.f_38839_[0].m_5857_(module))
        assertTrue(game.player.m_36335_().isOnCooldown(module.item))
        droid.deactivateModule()
        assertTrue(game.serverMenu.f_38839_[0].m_5857_(module))
        // Once nothing is active modules pass again, but the iron stack is still refused.
        assertFalse(game.serverMenu.f_38839_[0].m_5857_(stack(Items.f_42416_)))
    }

    @Test
    fun `the screen rebuilds for the module put in, the wheel scrolls its list, a clicked row enables Accept, which runs the option`() {
        val game = newGame()
        // A swamp is placed at x 900, so the chosen option has a target to point at.
        game.level.placeBiome(BlockPos(900, 64, 0), ResourceLocation("minecraft:swamp"))
        val (droid, screen) = game.openDroid()
        game.player.inventory.m_6836_(9, stack(ModItems.moduleDroidBiomeSearchItem.get()))
        game.serverMenu.m_7648_(game.player, 1)
        game.tick(1)
        val list = screen.moduleOptionList
        // The biome module lists 13 options, and swamp is the last, at index 12.
        assertEquals(13, list.children().size)
        assertEquals("Swamp", list.children()[12].title)
        assertFalse(screen.acceptButton.f_93623_)

        val x = list.rowLeft + 10.0
        // Row 12 lies below the visible part of the list at first, so this click selects nothing
        // and Accept stays off.
        screen.mouseClicked(x, list.getRowTop(12) + 2.0, 0)
        game.tick(1)
        assertFalse(screen.acceptButton.f_93623_)
        val overList = list.getRowTop(0) + 2.0
        // Twenty wheel steps down are more than enough, and the scroll clamps at maxScroll, which
        // brings row 12 into reach.
        repeat(20) { screen.mouseScrolled(x, overList, -1.0) }
        assertEquals(list.maxScroll.toDouble(), list.scrollAmount)
        screen.mouseClicked(x, list.getRowTop(12) + 2.0, 0)
        game.tick(1)
        assertTrue(screen.acceptButton.f_93623_)
        // Accept closes the screen and stores the option key under Biome in the module's tag. One
        // tick later the droid faces -90 degrees, toward the swamp at positive x.
        screen.mouseClicked(screen.acceptButton.x + 1.0, screen.acceptButton.y + 1.0, 0)
        assertNull(game.client.screen)
        assertEquals("module.option.module_droid_biome_search.swamp", droid.inventory!!.m_8020_(0).tag!!.getString("Biome"))
        game.tick(1)
        assertEquals(-90.0, droid.yRot.toDouble(), 0.1)
    }

    @Test
    fun `a module put in after a choice on another needs its own choice before Accept`() {
        val game = newGame()
        val (_, screen) = game.openDroid(ModItems.moduleDroidBiomeSearchItem.get())
        // Clicking row 0 picks the first biome option and enables Accept.
        screen.mouseClicked(screen.moduleOptionList.rowLeft + 10.0, screen.moduleOptionList.getRowTop(0) + 2.0, 0)
        game.tick(1)
        assertTrue(screen.acceptButton.f_93623_)
        // The biome module goes back to the inventory, and the structure module enters from
        // inventory slot 10 through menu slot 2. The rebuilt list shows its 6 options, with Accept
        // off again because the earlier pick belonged to the other module.
        game.serverMenu.m_7648_(game.player, 0)
        game.player.inventory.m_6836_(10, stack(ModItems.moduleDroidStructureSearchItem.get()))
        game.serverMenu.m_7648_(game.player, 2)
        game.tick(1)
        assertEquals(6, screen.moduleOptionList.children().size)
        assertFalse(screen.acceptButton.f_93623_)
    }

    @Test
    fun `Accept runs a module without options at once and Reset stops it`() {
        val game = newGame()
        val (droid, screen) = game.openDroid(ModItems.moduleDroidHostilesScanItem.get())
        // A module without options needs no row, so Accept is on at once. Reset stays off until
        // something is active.
        assertTrue(screen.acceptButton.f_93623_)
        assertFalse(screen.resetButton.f_93623_)
        screen.mouseClicked(screen.acceptButton.x + 1.0, screen.acceptButton.y + 1.0, 0)
        game.tick(1)
        assertTrue(droid.hasActiveModule())
        // Running the module keeps it in the slot as a single item.
        assertEquals(1, droid.inventory!!.m_8020_(0).count)
        assertTrue(screen.resetButton.f_93623_)
        screen.mouseClicked(screen.resetButton.x + 1.0, screen.resetButton.y + 1.0, 0)
        assertFalse(droid.hasActiveModule())
    }
}
