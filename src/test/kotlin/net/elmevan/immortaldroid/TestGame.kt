package net.elmevan.immortaldroid

import example.GameStart
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.network.chat.Component
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.entity.monster.Monster
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.elmevan.immortaldroid.entity.DroidEntity
import net.elmevan.immortaldroid.item.DroidItem
import net.elmevan.immortaldroid.item.ModItems

/**
 * A new world booted through the start, with the player standing 3 blocks from where droids are placed.
 */
fun newGame(): GameStart = GameStart(HashMap()).apply { player.setPos(0.5, 65.0, 3.5) }

/**
 * Uses a droid item on the top of the block at (0, 64, 0), as the player does; with [owned] the item
 * holds the player as owner.
 */
fun GameStart.placeDroid(owned: Boolean = true): DroidEntity {
    // The block at (0, 64, 0) is 3 blocks from the player set by newGame, so the use lands in
    // reach and the droid goes on top at y 65.
    val stack = ItemStack(ModItems.droidItem.get())
    if (owned) DroidItem.writeOwnerUuid(stack, player.uuid)
    player.m_21008_(InteractionHand.MAIN_HAND, stack)
    stack.useOn(UseOnContext(level, player, InteractionHand.MAIN_HAND, stack, BlockPos(0, 64, 0), Direction.UP))
    // The placed droid is taken as the last DroidEntity in the level. If the use placed none, this
    // gives an earlier droid, or throws NoSuchElementException when there is none at all.
    return level.entities.filterIsInstance<DroidEntity>().last()
}

/**
 * Right-clicks the droid with [stack] in the main hand, sneaking or not.
 */
fun GameStart.click(droid: DroidEntity, stack: ItemStack, sneaking: Boolean = false): InteractionResult {
    player.m_21008_(InteractionHand.MAIN_HAND, stack)
    player.setShiftKeyDown(sneaking)
    return player.interactOn(droid, InteractionHand.MAIN_HAND)
}

fun stack(item: Item, count: Int = 1) = ItemStack(item, count)

val Component.text: String get() = string

/**
 * Opens the droid's menu as its owner and sends what its screen sends: the option row at [option]
 * when given, then Accept.
 */
fun GameStart.accept(droid: DroidEntity, option: Int? = null) {
    // An empty hand is used so the click opens the menu instead of handing over an item. The !!
    // below throws when no menu opened, as for a player who does not own the droid.
    click(droid, ItemStack.EMPTY)
    val id = player.containerMenu!!.f_38840_
    // Option rows send button ids from 2 upward, so option 0 sends 2 and option 3 sends 5; id 0 is
    // Accept, sent last.
    if (option != null) client.gameMode!!.handleInventoryButtonClick(id, option + 2)
    client.gameMode!!.handleInventoryButtonClick(id, 0)
}

/**
 * A plain monster, as the hostiles scan looks for.
 */
class TestMonster(type: EntityType<out Monster>, level: Level) : Monster(type, level)

val testMonsterType: EntityType<TestMonster> = EntityType.Builder.m_20704_({ type, level -> TestMonster(type, level) }, MobCategory.MONSTER).m_20712_("zombie")

/**
 * The monster stands at y 65, the height of the player and a placed droid.
 */
fun GameStart.addMonster(x: Double, z: Double) = TestMonster(testMonsterType, level).also { it.setPos(x, 65.0, z); level.m_7967_(it) }
