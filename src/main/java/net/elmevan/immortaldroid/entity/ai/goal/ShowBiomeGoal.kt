/*
 * A droid AI goal that runs while the droid's isShowingBiome is set. On start it halts the droid's
 * navigation and, in a server level only, searches around the droid's block position for a biome
 * matching showingBiomeTag. On a find it plays the showDirection animation and turns the droid
 * toward the biome; otherwise a Player owner gets a red not-found message. Claiming LOOK and MOVE
 * keeps other goals using those flags from steering the droid meanwhile.
 */
package net.elmevan.immortaldroid.entity.ai.goal

import java.util.EnumSet
import net.minecraft.ChatFormatting
import net.minecraft.network.chat.Component
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.util.Mth
import net.minecraft.world.entity.ai.goal.Goal
import net.minecraft.world.entity.player.Player
import net.elmevan.immortaldroid.ImmortalDroid
import net.elmevan.immortaldroid.entity.DroidEntity

class ShowBiomeGoal(val droid: DroidEntity) : Goal() {

    init {
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK, Goal.Flag.MOVE))
    }

    override fun m_8036_(): Boolean {
        return this.droid.isShowingBiome
    }

    override fun m_8056_() {
        this.droid.m_6862_(false)
        this.droid.m_21573_().m_26573_()
        val world = this.droid.m_9236_()
        val server: MinecraftServer? = world.m_7654_()
        if (server != null) {
            if (world is ServerLevel) {
                // The predicate keeps only biome holders in showingBiomeTag, and a null pair means
                // nothing matched; only the pair's first element, the position, is used.
                val pair = world.m_215069_({ biomeHolder -> biomeHolder.m_203656_(this.droid.showingBiomeTag) }, this.droid.m_20183_(), 6400, 32, 64)
                if (pair != null) {
                    this.droid.triggerAnim("controller", "showDirection")

                    val biomePos = pair.first
                    ImmortalDroid.devLogger?.info("Structure has been founded at: [" + biomePos.m_123341_() + ", " + biomePos.m_123342_() + ", " + biomePos.m_123343_() + "]")
                    // Yaw in degrees from atan2(droidX - targetX, targetZ - droidZ); for example,
                    // a biome 10 blocks east gives atan2(-10, 0) = -90 degrees, and one straight
                    // south (+Z) gives 0.
                    val angle = Mth.m_14136_((this.droid.m_20185_() - biomePos.m_123341_()), (biomePos.m_123343_() - this.droid.m_20189_())).toFloat() * (180f / Math.PI.toFloat())
                    // The same yaw goes through three setters and their three companion fields so
                    // all six rotation values agree.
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
                            owner.m_5661_(Component.m_237110_("commands.locate.biome.not_found", "").m_130940_(ChatFormatting.RED), true)
                        }
                    }
                }
            }
        }
    }
}
