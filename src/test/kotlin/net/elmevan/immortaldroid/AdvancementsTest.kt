/*
 * Tests how the droid tracks its owner's advancements. Earning or revoking one updates a
 * per-player cache in ModSavedData.biboData, the owner's click collects an experience reward for
 * one unchecked entry, and the cache survives a server restart. Two extension helpers drive every
 * test: award grants an advancement by id, and cached reads the owner's cache as pairs of id path
 * and checked flag, in stored order. Some tests clear the cache by hand to show that taming or the
 * droid's periodic check rebuilds it.
 */
package net.elmevan.immortaldroid

import example.GameStart
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.elmevan.immortaldroid.storage.ModSavedData
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class AdvancementsTest {
    /**
     * first throws NoSuchElementException when no loaded advancement has this id, so a misspelled
     * name fails at the award call rather than at a later assert.
     */
    private fun GameStart.award(name: String) = player.advancements.award(server.advancements.allAdvancements.first { it.id == ResourceLocation(name) })

    /**
     * Both !! throw when the saved data or this player's entry is missing. After a revoke the
     * entry stays as an empty list, which the first test relies on.
     */
    private fun GameStart.cached() = ModSavedData.biboData!!.playerAdvancements[player.uuid]!!.map { it.advancementId.path to it.checked }

    @Test
    fun `earning a tracked advancement caches it and warns the droids nearby, revoking uncaches it`() {
        val game = newGame()
        val droid = game.placeDroid()
        // adventure/root is awarded first to show that not every advancement is tracked. It leaves
        // the droid unwarned, and the next cache check lists only kill_a_mob.
        game.award("adventure/root")
        assertFalse(droid.warning)
        game.award("adventure/kill_a_mob")
        assertEquals(listOf("adventure/kill_a_mob" to false), game.cached())
        assertTrue(droid.warning)

        game.player.advancements.revoke(game.server.advancements.allAdvancements.first { it.id.path == "adventure/kill_a_mob" })
        assertEquals(listOf<Pair<String, Boolean>>(), game.cached())
        assertFalse(droid.warning)
    }

    @Test
    fun `taming and the droid's check every 100 ticks cache the owner's done advancements`() {
        val game = newGame()
        game.award("adventure/kill_a_mob")
        // The cache is emptied before the droid is placed, so only taming can refill it from
        // advancements already done.
        ModSavedData.biboData!!.playerAdvancements.clear()
        val droid = game.placeDroid()
        assertEquals(listOf("adventure/kill_a_mob" to false), game.cached())
        assertTrue(droid.warning)

        ModSavedData.biboData!!.playerAdvancements.clear()
        // The cache is cleared again and the flag reset, so the 100-tick check is the only thing
        // left that can restore both.
        droid.warning = false
        game.tick(100)
        assertEquals(listOf("adventure/kill_a_mob" to false), game.cached())
        assertTrue(droid.warning)
    }

    @Test
    fun `the owner's click rewards one unchecked advancement at a time, and the warning clears when none is left`() {
        val game = newGame()
        val droid = game.placeDroid()
        game.award("adventure/kill_a_mob")
        game.award("adventure/totem_of_undying")
        // The first empty-hand click checks off only kill_a_mob, the first listed entry. The
        // warning stays while totem_of_undying is still unchecked.
        game.click(droid, ItemStack.EMPTY)
        assertEquals(listOf("adventure/kill_a_mob" to true, "adventure/totem_of_undying" to false), game.cached())
        assertTrue(droid.warning)
        game.click(droid, ItemStack.EMPTY)
        assertFalse(droid.warning)

        // Every chat line must end in "+ N XP", and !! fails the test on any line that does not.
        // The N values must each lie in 50..100 and sum to the player's total experience.
        val rewards = game.player.chat.map { Regex("""\+ (\d+) XP$""").find(it.text)!!.groupValues[1].toInt() }
        assertEquals(2, rewards.size)
        assertTrue(rewards.all { it in 50..100 })
        assertEquals(rewards.sum(), game.player.totalExperience)
        assertTrue(game.player.chat[0].text.contains("Bibo: " + net.minecraft.client.resources.language.I18n.m_118938_("bibo.advancement.adventure.kill_a_mob")))
        // While a reward is pending, a click opens no menu. Only the third click, with nothing
        // left to collect, opens the droid's container.
        assertNull(game.player.containerMenu)
        game.click(droid, ItemStack.EMPTY)
        assertNotNull(game.player.containerMenu)
    }

    @Test
    fun `a new server loads the saved advancements and their checked flags, and a collected reward is not given again`() {
        val game = newGame()
        val droid = game.placeDroid()
        game.award("adventure/kill_a_mob")
        game.server.saveAll()
        game.click(droid, ItemStack.EMPTY)

        // A new GameStart is built from the saved state, so this cache comes from storage rather
        // than the earlier objects, as the assertNotSame on data storage confirms.
        val next = GameStart(game.server.saveAll())
        assertNotSame(game.level.dataStorage, next.level.dataStorage)
        assertEquals(listOf("adventure/kill_a_mob" to true), next.cached())
        // Re-awarding kill_a_mob keeps its checked flag true and adds no duplicate, so its reward
        // cannot be collected twice.
        next.award("adventure/kill_a_mob")
        next.award("adventure/hero_of_the_village")
        assertEquals(listOf("adventure/kill_a_mob" to true, "adventure/hero_of_the_village" to false), next.cached())
        val nextDroid = next.placeDroid()
        next.click(nextDroid, ItemStack.EMPTY)
        assertFalse(nextDroid.warning)
        next.click(nextDroid, ItemStack.EMPTY)
        // Only hero_of_the_village's reward reaches chat, one line in all, and the second click
        // then opens the menu.
        assertEquals(1, next.player.chat.size)
        assertNotNull(next.player.containerMenu)
    }
}
