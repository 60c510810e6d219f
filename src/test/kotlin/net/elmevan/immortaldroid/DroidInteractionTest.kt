/*
 * Tests what a player's click on a droid does, driven through game.click with a held stack and an
 * optional sneaking flag. The iron stack tames a wild droid or heals a tamed one. An empty hand
 * makes a wild droid ask for iron, or toggles the owner's droids. A sneaking click with a module
 * puts it into the droid's single slot, and the wrench picks the droid up. Each test starts from
 * newGame, and placeDroid gives an owned droid unless owned = false.
 */
package net.elmevan.immortaldroid

import com.simibubi.create.AllItems
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.elmevan.immortaldroid.entity.DroidEntity
import net.elmevan.immortaldroid.item.DroidItem
import net.elmevan.immortaldroid.item.ModItems
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class DroidInteractionTest {
    @Test
    fun `iron tames a wild droid in some tries, each try using one ingot`() {
        val game = newGame()
        val other = game.placeDroid()
        val droid = game.placeDroid(owned = false)
        val iron = stack(Items.f_42416_, 64)
        var tries = 0
        // Taming is random, so the loop retries until m_21824_ turns true. The cap of 64 tries
        // matches the stack size, so the loop always ends.
        while (!droid.m_21824_() && tries < 64) {
            game.click(droid, iron)
            tries++
        }
        assertTrue(droid.m_21830_(game.player))
        // Each try uses exactly one ingot, successful or not, so 64 - tries remain: 61 after three
        // tries.
        assertEquals(64 - tries, iron.count)
        // One entity event is recorded per try: tries - 1 copies of 6, then a single 7 for the
        // last try. With three tries the list is 6, 6, 7.
        assertEquals(List(tries - 1) { 6.toByte() } + 7.toByte(), game.level.entityEvents)
        assertTrue(game.player.chat.last().text.endsWith("Bibo: Hello! I'm Bibo. Nice to meet you!"))
        // On this taming the other droid's m_21827_ becomes true, while the newly tamed droid's
        // stays false.
        assertTrue(other.m_21827_())
        assertFalse(droid.m_21827_())
        val controller = droid.animatableInstanceCache.getManager<DroidEntity>().animationControllers["controller"]!!
        assertEquals("happy", controller.triggeredAnimation)
    }

    @Test
    fun `iron heals a tamed hurt droid by 5`() {
        val game = newGame()
        val droid = game.placeDroid()
        droid.setHealth(4f)
        val iron = stack(Items.f_42416_, 2)
        game.click(droid, iron)
        // Health 4 plus 5 gives 9, and only one of the two ingots is used.
        assertEquals(9f, droid.m_21223_())
        assertEquals(1, iron.count)
    }

    @Test
    fun `a wild droid asks for iron, then stays silent for 600 ticks`() {
        val game = newGame()
        val droid = game.placeDroid(owned = false)
        game.click(droid, ItemStack.EMPTY)
        // Four dialogue keys, with suffixes 0 to 3, are possible because the line is not fixed.
        // The single chat line must end with one of them.
        val asks = (0..3).map { "Bibo: " + net.minecraft.client.resources.language.I18n.m_118938_("bibo.dialog.needs_iron.$it") }
        assertTrue(asks.any { game.player.chat.single().text.endsWith(it) })
        // This immediate second click adds no line, nor does a click after 599 ticks. Only the
        // 600th tick lets the droid speak again.
        game.click(droid, ItemStack.EMPTY)
        game.tick(599)
        game.click(droid, ItemStack.EMPTY)
        assertEquals(1, game.player.chat.size)
        game.tick(1)
        game.click(droid, ItemStack.EMPTY)
        assertEquals(2, game.player.chat.size)
    }

    @Test
    fun `the wrench picks up the owner's droid as an item holding the owner, with its module`() {
        val game = newGame()
        val droid = game.placeDroid()
        // The sneaking click first fills the module slot, so the wrench pick-up must drop that
        // module after the droid item, in that order.
        game.click(droid, stack(ModItems.moduleDroidHostilesScanItem.get()), sneaking = true)
        game.click(droid, stack(AllItems.WRENCH.get()))

        assertTrue(droid.isRemoved)
        val drops = game.level.entities.filterIsInstance<ItemEntity>().map { it.item }
        assertEquals(listOf(ModItems.droidItem.get(), ModItems.moduleDroidHostilesScanItem.get()), drops.map { it.item })
        // The dropped droid item keeps the owner's uuid, read back through
        // DroidItem.readOwnerUuid.
        assertEquals(game.player.uuid, DroidItem.readOwnerUuid(drops[0]))
    }

    @Test
    fun `sneaking with an empty hand sits the owner's droids and toggles this one`() {
        val game = newGame()
        val other = game.placeDroid()
        val droid = game.placeDroid()
        // The first sneaking click sets m_21827_ on both droids and the action bar says "Bibo
        // sits". The second click flips only the clicked droid back, with "Bibo follows you".
        game.click(droid, ItemStack.EMPTY, sneaking = true)
        assertTrue(droid.m_21827_())
        assertTrue(other.m_21827_())
        assertEquals("Bibo sits", game.player.actionBar.last().text)
        game.click(droid, ItemStack.EMPTY, sneaking = true)
        assertFalse(droid.m_21827_())
        assertEquals("Bibo follows you", game.player.actionBar.last().text)
    }

    @Test
    fun `a module goes into the slot, the one there goes back to the hand or to the inventory`() {
        val game = newGame()
        val droid = game.placeDroid()
        val scans = stack(ModItems.moduleDroidHostilesScanItem.get(), 2)
        // Only one of the two modules goes into slot 0, and the rest stays in the held stack.
        game.click(droid, scans, sneaking = true)
        assertEquals(1, scans.count)
        assertSame(ModItems.moduleDroidHostilesScanItem.get(), droid.inventory!!.m_8020_(0).item)
        assertEquals(1, droid.inventory!!.m_8020_(0).count)

        // The biome module's stack of one is used up, so the displaced scan module lands in the
        // main hand.
        game.click(droid, stack(ModItems.moduleDroidBiomeSearchItem.get()), sneaking = true)
        assertSame(ModItems.moduleDroidBiomeSearchItem.get(), droid.inventory!!.m_8020_(0).item)
        assertSame(ModItems.moduleDroidHostilesScanItem.get(), game.player.m_21120_(InteractionHand.MAIN_HAND).item)

        // With three structure modules the hand is still occupied after one goes in. The displaced
        // biome module therefore goes to the player's inventory instead.
        game.click(droid, stack(ModItems.moduleDroidStructureSearchItem.get(), 3), sneaking = true)
        assertTrue(game.player.inventory.items.any { it.item == ModItems.moduleDroidBiomeSearchItem.get() })
    }
}
