/*
 * Tests the three modules end to end. Biome and structure search turn the droid toward the nearest
 * matching target and store the choice in the module's tag, and a search that finds nothing
 * reports in red. The hostiles scan puts the checked effect on monsters in range for a set time,
 * then needs a long reload. game.accept runs the module in the slot, given an option index when it
 * has options, and triggered returns the droid's last triggered animation. Targets sit at fixed
 * coordinates so each expected yaw can be worked out.
 */
package net.elmevan.immortaldroid

import net.minecraft.ChatFormatting
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.TextColor
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.elmevan.immortaldroid.droidmodule.Modules
import net.elmevan.immortaldroid.entity.DroidEntity
import net.elmevan.immortaldroid.item.ModItems
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ModulesTest {
    private fun DroidEntity.triggered() = animatableInstanceCache.getManager<DroidEntity>().animationControllers["controller"]!!.triggeredAnimation

    @Test
    fun `biome search turns the droid toward the nearest biome of the chosen kind, which then is the only option until Reset`() {
        val game = newGame()
        // Plains lie 300 blocks toward positive z, with one desert at x 2000 and another at x
        // -900. Option 5 picks desert, so the nearer desert at -900 should win.
        game.level.placeBiome(BlockPos(0, 64, 300), ResourceLocation("minecraft:plains"))
        game.level.placeBiome(BlockPos(2000, 64, 0), ResourceLocation("minecraft:desert"))
        game.level.placeBiome(BlockPos(-900, 64, 0), ResourceLocation("minecraft:desert"))
        val droid = game.placeDroid()
        game.click(droid, stack(ModItems.moduleDroidBiomeSearchItem.get()), sneaking = true)
        game.accept(droid, 5)
        assertNull(game.player.containerMenu)
        game.tick(1)
        // Yaw 90 points toward negative x, so the droid faces the desert at -900, not the one at
        // 2000.
        assertEquals(90.0, droid.yRot.toDouble(), 0.1)
        assertEquals("showDirection", droid.triggered())

        val module = droid.inventory!!.m_8020_(0)
        // Once a biome is chosen, getOptions offers only that option.
        assertEquals(listOf("module.option.module_droid_biome_search.desert"), Modules.BIOME_SEARCH.getOptions(module).keys.toList())
        game.click(droid, ItemStack.EMPTY)
        // Button 1 on the droid's menu clears the module's tag, after which getOptions returns all
        // 13 options again.
        game.client.gameMode!!.handleInventoryButtonClick(game.player.containerMenu!!.f_38840_, 1)
        assertNull(module.tag)
        assertEquals(13, Modules.BIOME_SEARCH.getOptions(module).size)
    }

    @Test
    fun `structure search turns the droid toward the nearest structure in the tag and stores the choice`() {
        val game = newGame()
        // The village sits at z -1000. Yaw 180 and -180 both face negative z, so the absolute
        // value is compared.
        game.level.placeStructure(BlockPos(0, 64, -1000), ResourceLocation("minecraft:village_plains"))
        val droid = game.placeDroid()
        game.click(droid, stack(ModItems.moduleDroidStructureSearchItem.get()), sneaking = true)
        game.accept(droid, 1)
        game.tick(1)
        assertEquals(180.0, Math.abs(droid.yRot.toDouble()), 0.1)
        assertEquals("module.option.module_droid_structure_search.village", droid.inventory!!.m_8020_(0).tag!!.getString("Structure"))
        assertEquals(1, Modules.STRUCTURE_SEARCH.getOptions(droid.inventory!!.m_8020_(0)).size)
    }

    @Test
    fun `the owner is told in red when nothing is found within the search radius`() {
        val game = newGame()
        // The desert at x 7000 and the village at x 2000 are both expected to lie beyond the
        // search radius, so each search finds nothing.
        game.level.placeBiome(BlockPos(7000, 64, 0), ResourceLocation("minecraft:desert"))
        game.level.placeStructure(BlockPos(2000, 64, 0), ResourceLocation("minecraft:village_plains"))
        val biomeDroid = game.placeDroid()
        game.click(biomeDroid, stack(ModItems.moduleDroidBiomeSearchItem.get()), sneaking = true)
        game.accept(biomeDroid, 5)
        game.tick(1)
        val structureDroid = game.placeDroid()
        game.click(structureDroid, stack(ModItems.moduleDroidStructureSearchItem.get()), sneaking = true)
        game.accept(structureDroid, 1)
        game.tick(1)

        // The action bar shows the vanilla locate not-found keys, one per droid in the order they
        // ran, and both are red.
        assertEquals(listOf("commands.locate.biome.not_found", "commands.locate.structure.not_found"), game.player.actionBar.map { it.text })
        assertTrue(game.player.actionBar.all { it.style.color == TextColor.fromLegacyFormat(ChatFormatting.RED) })
        // The failed search triggers no animation.
        assertNull(biomeDroid.triggered())
    }

    @Test
    fun `hostiles scan makes monsters within 20 blocks glow for 6000 ticks, then reloads for 72000`() {
        val game = newGame()
        // The two monsters stand at 15 and 30 blocks, on either side of the 20-block range.
        val near = game.addMonster(15.0, 0.0)
        val far = game.addMonster(30.0, 0.0)
        val droid = game.placeDroid()
        game.click(droid, stack(ModItems.moduleDroidHostilesScanItem.get()), sneaking = true)
        game.accept(droid)
        game.tick(10)
        assertTrue(near.hasEffect(MobEffects.f_19619_))
        assertFalse(far.hasEffect(MobEffects.f_19619_))
        // Running the scan leaves the module item in the slot.
        assertEquals(1, droid.inventory!!.m_8020_(0).count)

        // 6010 ticks after activation the module is off, and 20 more ticks let the effect wear
        // off.
        game.tick(6000)
        assertFalse(droid.hasActiveModule())
        game.tick(20)
        assertFalse(near.hasEffect(MobEffects.f_19619_))
        // During the reload, accept leaves the module inactive and puts the scan item on the
        // player's cooldown.
        game.player.m_6915_()
        game.accept(droid)
        assertFalse(droid.hasActiveModule())
        assertTrue(game.player.m_36335_().isOnCooldown(ModItems.moduleDroidHostilesScanItem.get()))
        // The total since activation becomes 10 + 6000 + 20 + 65979 = 72009 ticks, past the
        // 72000-tick reload, so the next accept activates the module.
        game.tick(72000 - 6021)
        game.player.m_6915_()
        game.accept(droid)
        assertTrue(droid.hasActiveModule())
    }

    @Test
    fun `module tooltips show the gray description and the stored choice in gold`() {
        val game = newGame()
        val gray = TextColor.fromLegacyFormat(ChatFormatting.GRAY)
        val gold = TextColor.fromLegacyFormat(ChatFormatting.GOLD)
        // The hostiles scan tooltip ends with its translated .desc line in gray.
        val scan = stack(ModItems.moduleDroidHostilesScanItem.get()).getTooltipLines(game.player, TooltipFlag.NORMAL)
        assertEquals(gray, scan.last().style.color)
        assertEquals("item.immortaldroid.module_droid_hostiles_scan.desc".let { net.minecraft.client.resources.language.I18n.m_118938_(it) }, scan.last().text)

        val biome = stack(ModItems.moduleDroidBiomeSearchItem.get())
        assertEquals(gray, biome.getTooltipLines(game.player, TooltipFlag.NORMAL).last().style.color)
        // Writing an option key under Biome makes the last tooltip line that option's name,
        // Desert, in gold. Structure does the same for the structure module.
        biome.orCreateTag.putString("Biome", "module.option.module_droid_biome_search.desert")
        assertEquals("Desert" to gold, biome.getTooltipLines(game.player, TooltipFlag.NORMAL).last().let { it.text to it.style.color })
        val structure = stack(ModItems.moduleDroidStructureSearchItem.get())
        structure.orCreateTag.putString("Structure", "module.option.module_droid_structure_search.village")
        assertEquals("Village" to gold, structure.getTooltipLines(game.player, TooltipFlag.NORMAL).last().let { it.text to it.style.color })
    }
}
