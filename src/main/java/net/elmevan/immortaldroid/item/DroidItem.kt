/*
 * A droid item that can carry an owner's UUID in its NBT under "Owner". Using it on a block spawns
 * a droid beside the clicked face, tames it to the stored owner when that player is found in the
 * world, and consumes one item unless the player's f_35937_ ability is set. Its tooltip shows the
 * owner's name. The companion helpers write and read the UUID only on stacks of
 * ModItems.droidItem.
 */
package net.elmevan.immortaldroid.item

import java.util.UUID
import net.minecraft.ChatFormatting
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.elmevan.immortaldroid.entity.DroidEntity
import net.elmevan.immortaldroid.entity.ModEntityTypes

class DroidItem(properties: Properties) : Item(properties) {

    override fun m_6225_(context: UseOnContext): InteractionResult {
        val player: Player = context.m_43723_() ?: return InteractionResult.PASS
        val world: Level = context.m_43725_()
        val pos: BlockPos = context.m_8083_()
        val stack: ItemStack = context.m_43722_()
        val faceDir: Direction = context.m_43719_()
        val droid = DroidEntity(ModEntityTypes.droid.get(), world)
        // Spawn point: the block next to the clicked face, at its centre, lowered by 0.4; clicking
        // the top of (10, 64, 10) gives (10.5, 65.1, 10.5).
        droid.m_20219_(pos.m_121945_(faceDir).m_252807_().m_82492_(0.0, 0.4, 0.0))

        val owner = readOwner(stack, world)

        // Taming, spawning and consuming happen only on the server; the client, like a failed
        // spawn, still returns SUCCESS.
        if (!world.f_46443_) {
            if (owner != null) {
                droid.m_21828_(owner)
                val ownerPos: BlockPos = owner.m_20183_()
                // Nearby droids are handled at the owner's position, not at the new droid's.
                DroidEntity.sitNearbyBibos(owner, world, ownerPos)
                droid.m_21839_(false)
            }

            if (world.m_7967_(droid)) {
                // The stack shrinks only when the entity was actually added to the world.
                if (!player.m_150110_().f_35937_) stack.m_41774_(1)
            }
        }

        return InteractionResult.SUCCESS
    }

    override fun m_7373_(stack: ItemStack, world: Level?, tooltip: MutableList<Component>, flag: TooltipFlag) {
        super.m_7373_(stack, world, tooltip, flag)

        if (world != null) {
            val owner = readOwner(stack, world)

            if (owner != null) {
                var component: MutableComponent = Component.m_237113_(owner.m_6302_())
                component = component.m_130940_(ChatFormatting.GOLD)

                tooltip.add(component)
            }
        }
    }

    companion object {
        const val NBT_OWNER_NAME = "Owner"

        /**
         * Creates the tag if needed, stores the UUID and returns the tag; for any other item it
         * writes nothing and returns null.
         */
        fun writeOwnerUuid(stack: ItemStack, ownerUuid: UUID): CompoundTag? {
            return if (stack.m_150930_(ModItems.droidItem.get())) {
                val tag = stack.m_41784_()
                tag.m_128362_(NBT_OWNER_NAME, ownerUuid)

                tag
            } else {
                null
            }
        }

        fun hasOwner(stack: ItemStack): Boolean {
            return when {
                stack.m_150930_(ModItems.droidItem.get()) -> {
                    val tag = stack.m_41783_()

                    // False both when the stack has no tag and when the tag holds no UUID under
                    // Owner.
                    tag != null && tag.m_128403_(NBT_OWNER_NAME)
                }
                else -> false
            }
        }

        fun readOwnerUuid(stack: ItemStack): UUID? {
            val tag = if (hasOwner(stack)) stack.m_41783_() else null

            return tag?.m_128342_(NBT_OWNER_NAME)
        }

        fun readOwner(stack: ItemStack, world: Level): Player? {
            if (!hasOwner(stack)) {
                return null
            }

            val ownerUuid = readOwnerUuid(stack)

            // The UUID is resolved only among players in this world, so an owner who is absent
            // gives null and the droid stays unowned.
            return if (ownerUuid == null) null else world.m_46003_(ownerUuid)
        }
    }
}
