/*
 * Tests the droid across its life: saving and reloading its tag, dying, picking animations from
 * movement and a playing jukebox, growing angry without attention, and showing the exclamation
 * mark only to its owner. The controller helper fetches the droid's GeckoLib animation controller
 * named controller, whose triggered animation several tests check. The first test ties each saved
 * timer to the ticks run before the save and after the load.
 */
package net.elmevan.immortaldroid

import com.mojang.blaze3d.vertex.PoseStack
import example.GameStart
import net.minecraft.client.player.LocalPlayer
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.ItemStack
import net.elmevan.immortaldroid.entity.DroidEntity
import net.elmevan.immortaldroid.entity.ModEntityTypes
import net.elmevan.immortaldroid.item.DroidItem
import net.elmevan.immortaldroid.item.ModItems
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import software.bernie.geckolib.core.animation.AnimationState
import java.util.UUID

class DroidLifecycleTest {
    /**
     * !! fails the test when no controller is registered under that name.
     */
    private fun DroidEntity.controller() = animatableInstanceCache.getManager<DroidEntity>().animationControllers["controller"]!!

    @Test
    fun `a saved and loaded droid keeps its state, and its active scan goes on and ends in time`() {
        val game = newGame()
        val monster = game.addMonster(10.0, 0.0)
        val droid = game.placeDroid()
        game.click(droid, stack(ModItems.moduleDroidHostilesScanItem.get()), sneaking = true)
        game.accept(droid)
        // After 100 ticks of scanning, both timers have moved by 100: the reload reads 72000 - 100
        // and the duration 6000 - 100. The loaded copy must carry the same values.
        game.tick(100)
        droid.warning = true
        droid.canReactToPlayerTicks = 50

        val tag = droid.saveWithoutId(CompoundTag())
        // The original is removed before the copy is added, so only the loaded droid can keep the
        // scan running.
        droid.m_146870_()
        val loaded = DroidEntity(ModEntityTypes.droid.get(), game.level)
        loaded.load(tag)
        loaded.setPos(0.5, 65.1, 0.5)
        game.level.m_7967_(loaded)
        assertTrue(loaded.warning)
        assertEquals(50, loaded.canReactToPlayerTicks)
        assertEquals(72000 - 100, loaded.hostilesModuleReloadingTicks)
        assertSame(ModItems.moduleDroidHostilesScanItem.get(), loaded.inventory!!.m_8020_(0).item)
        assertTrue(loaded.hasActiveModule())
        assertEquals(6000 - 100, loaded.moduleDuration)

        game.tick(30)
        // The loaded droid keeps scanning, so after 30 more ticks the nearby monster has the
        // effect with over 10 ticks left.
        assertTrue(monster.getEffect(MobEffects.f_19619_)!!.duration > 10)
        assertEquals(loaded.saveWithoutId(CompoundTag()).getString("ActiveModule"), "immortaldroid:hostiles_scan")
        // 100 ticks passed before the save and 30 after the load, so after 6000 - 130 more ticks
        // the module is still active on its last tick. One further tick ends it.
        game.tick(6000 - 130)
        assertTrue(loaded.hasActiveModule())
        game.tick(1)
        assertFalse(loaded.hasActiveModule())
    }

    @Test
    fun `a dying droid drops its item, holding the owner, and its module`() {
        val game = newGame()
        val droid = game.placeDroid()
        game.click(droid, stack(ModItems.moduleDroidBiomeSearchItem.get()), sneaking = true)
        // 100 damage kills the droid outright. The drops are the droid item carrying the owner's
        // uuid, followed by the module from its slot.
        droid.hurt(DamageSource("generic"), 100f)
        val drops = game.level.entities.filterIsInstance<ItemEntity>().map { it.item }
        assertEquals(listOf(ModItems.droidItem.get(), ModItems.moduleDroidBiomeSearchItem.get()), drops.map { it.item })
        assertEquals(game.player.uuid, DroidItem.readOwnerUuid(drops[0]))
    }

    @Test
    fun `the controller flies when moving, dances by a playing jukebox and idles otherwise`() {
        val game = newGame()
        val droid = game.placeDroid()
        // true yields fly_1 and false yields idle_1, so that argument acts as the moving flag.
        assertEquals(listOf("fly_1"), droid.controller().process(AnimationState(droid, true)).animationStages)
        assertEquals(listOf("idle_1"), droid.controller().process(AnimationState(droid, false)).animationStages)
        // Reporting a playing jukebox at (0, 64, 0) switches the still state from idle_1 to dance.
        droid.m_6818_(BlockPos(0, 64, 0), true)
        assertEquals(listOf("dance"), droid.controller().process(AnimationState(droid, false)).animationStages)
    }

    @Test
    fun `the droid gets angry after 24000 ticks without its owner's click and looks around when sitting far away`() {
        val game = newGame()
        val droid = game.placeDroid()
        // The click at 12000 ticks restarts the count, so after another 12000 the droid is not
        // angry yet. 12000 more reach the 24000-tick limit and trigger angry.
        game.tick(12000)
        game.click(droid, ItemStack.EMPTY)
        game.tick(12000)
        assertNotEquals("angry", droid.controller().triggeredAnimation)
        game.tick(12000)
        assertEquals("angry", droid.controller().triggeredAnimation)

        // The sneaking click sits the droid. With the owner moved to 20 blocks away, two ticks are
        // enough for lookingAround to trigger.
        game.click(droid, ItemStack.EMPTY, sneaking = true)
        game.player.setPos(20.0, 65.0, 0.0)
        game.tick(2)
        assertEquals("lookingAround", droid.controller().triggeredAnimation)
    }

    @Test
    fun `its owner sees the exclamation mark above a warned droid, others do not`() {
        val game = newGame()
        val droid = game.placeDroid()
        val context = EntityRendererProvider.Context()
        val renderer = GameStart.RENDERERS.renderers[ModEntityTypes.droid.get()]!!.create(context) as software.bernie.geckolib.renderer.GeoEntityRenderer<DroidEntity>
        // An empty MultiBufferSource is enough because the test only reads what the context's item
        // renderer recorded.
        val render = { renderer.render(droid, 0f, 0f, PoseStack(), object : MultiBufferSource {}, 0) }
        render()
        droid.warning = true
        render()
        // The first render, without a warning, drew nothing, and the warned render drew one
        // exclamation mark.
        assertEquals(listOf(ModItems.exclamationMarkItem.get()), context.itemRenderer.rendered.map { it.item })
        // The client player is swapped for a stranger, and the third render adds nothing, so the
        // count stays at 1.
        game.client.player = LocalPlayer(game.client.f_91073_, UUID.randomUUID(), "Other")
        render()
        assertEquals(1, context.itemRenderer.rendered.size)
    }
}
