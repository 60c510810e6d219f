/*
 * A droid AI goal that runs while the droid's isShowingStructure is set. On start it halts
 * navigation and, in a server level only, searches around the droid's block position for
 * showStructureTag. On a find it plays showDirection and turns the droid toward the structure;
 * otherwise a Player owner gets a red not-found message. It claims LOOK and MOVE so other goals
 * using those flags cannot turn or move the droid meanwhile.
 */
package net.elmevan.immortaldroid.entity.ai.goal

import java.util.EnumSet
import net.minecraft.ChatFormatting
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.util.Mth
import net.minecraft.world.entity.ai.goal.Goal
import net.minecraft.world.entity.player.Player
import net.elmevan.immortaldroid.ImmortalDroid
import net.elmevan.immortaldroid.entity.DroidEntity

class ShowStructureGoal(val droid: DroidEntity) : Goal() {

    init {
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK, Goal.Flag.MOVE))
    }

    override fun m_8036_(): Boolean {
        return this.droid.isShowingStructure
    }

    override fun m_8056_() {
        this.droid.m_6862_(false)
        this.droid.m_21573_().m_26573_()
        val world = this.droid.m_9236_()
        val server: MinecraftServer? = world.m_7654_()
        if (server != null) {
            if (world is ServerLevel) {
                // A null result skips the turn entirely and leads straight to the not-found
                // message.
                val pos: BlockPos? = world.m_215011_(this.droid.showStructureTag, this.droid.m_20183_(), 100, false)
                // m_252807_ turns the found BlockPos into a Vec3 whose f_82479_ and f_82481_ are
                // the x and z used below; the value stays null when pos is null.
                val structurePos = pos?.m_252807_()
                if (structurePos != null) {
                    this.droid.triggerAnim("controller", "showDirection")

                    ImmortalDroid.devLogger?.info("Structure has been founded at: [" + structurePos.f_82479_ + ", " + structurePos.f_82480_ + ", " + structurePos.f_82481_ + "]")
                    // Yaw in degrees from atan2(droidX - targetX, targetZ - droidZ); for example,
                    // a structure 5 blocks north gives atan2(0, -5) = 180 degrees.
                    val angle = Mth.m_14136_((this.droid.m_20185_() - structurePos.f_82479_), (structurePos.f_82481_ - this.droid.m_20189_())).toFloat() * (180f / Math.PI.toFloat())
                    this.droid.m_146922_(angle)
                    this.droid.f_19859_ = angle
                    this.droid.m_5618_(angle)
                    this.droid.f_20884_ = angle
                    this.droid.m_5616_(angle)
                    this.droid.f_20886_ = angle
                } else {
                    val owner = this.droid.m_269323_()
                    if (owner != null) {
                        if (owner is Player) {
                            owner.m_5661_(Component.m_237110_("commands.locate.structure.not_found", "").m_130940_(ChatFormatting.RED), true)
                        }
                    }
                }
            }
        }
    }
}
