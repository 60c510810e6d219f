/*
 * Tests the droid item. Using it on a block places a droid whose owner comes from the uuid written
 * on the stack, and its tooltip names that owner. DroidItem.writeOwnerUuid sets the owner before
 * use, while a stack without one places a wild droid. A use run on the client side must spawn
 * nothing and leave the stack whole.
 */
package net.elmevan.immortaldroid

import java.util.UUID
import net.minecraft.ChatFormatting
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.network.chat.TextColor
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.phys.Vec3
import net.elmevan.immortaldroid.entity.DroidEntity
import net.elmevan.immortaldroid.item.DroidItem
import net.elmevan.immortaldroid.item.ModItems
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class DroidItemTest {
    @Test
    fun `an owned droid item places a tamed standing droid, sits the owner's others and is used up`() {
        val game = newGame()
        val first = game.placeDroid()
        assertFalse(first.m_21827_())
        val stack = stack(ModItems.droidItem.get(), 2)
        DroidItem.writeOwnerUuid(stack, game.player.uuid)
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack)
        // Used against the east face of block (3, 64, 0), the droid appears centred in the
        // neighbouring block at x 4.5, z 0.5, and 0.1 above y 64.
        stack.useOn(UseOnContext(game.level, game.player, InteractionHand.MAIN_HAND, stack, BlockPos(3, 64, 0), Direction.EAST))

        // The newest droid is the last one in the level's entity list.
        val droid = game.level.entities.filterIsInstance<DroidEntity>().last()
        assertEquals(0.0, droid.position().distanceToSqr(Vec3(4.5, 64.1, 0.5)), 1e-9)
        assertTrue(droid.m_21830_(game.player))
        assertFalse(droid.m_21827_())
        // Placing the new droid sets m_21827_ on the earlier one, while the new droid stays clear.
        // One of the two items is used up.
        assertTrue(first.m_21827_())
        assertEquals(1, stack.count)
    }

    @Test
    fun `an unowned item places a wild droid, creative keeps the item, the client side spawns nothing`() {
        val game = newGame()
        // With this flag set the item is not used up, so the main hand still holds one.
        game.player.m_150110_().f_35937_ = true
        val droid = game.placeDroid(owned = false)
        assertFalse(droid.m_21824_())
        assertEquals(1, game.player.m_21120_(InteractionHand.MAIN_HAND).count)

        val client = game.client.player!!
        val stack = stack(ModItems.droidItem.get())
        // This use runs against the client level and client player, and the server keeps only its
        // one droid while the stack stays at 1.
        stack.useOn(UseOnContext(game.client.f_91073_, client, InteractionHand.MAIN_HAND, stack, BlockPos(9, 64, 9), Direction.UP))
        assertEquals(1, game.level.entities.filterIsInstance<DroidEntity>().size)
        assertEquals(1, stack.count)
    }

    @Test
    fun `the tooltip names a loaded owner in gold and nothing otherwise`() {
        val game = newGame()
        val stack = stack(ModItems.droidItem.get())
        DroidItem.writeOwnerUuid(stack, game.player.uuid)
        val lines = stack.getTooltipLines(game.player, TooltipFlag.NORMAL)
        // The owner's name, Player, is the last tooltip line and is coloured gold. A random uuid
        // matches no loaded player, so no such line appears.
        assertEquals("Player", lines.last().text)
        assertEquals(TextColor.fromLegacyFormat(ChatFormatting.GOLD), lines.last().style.color)

        DroidItem.writeOwnerUuid(stack, UUID.randomUUID())
        assertFalse(stack.getTooltipLines(game.player, TooltipFlag.NORMAL).any { it.text == "Player" })
    }
}
