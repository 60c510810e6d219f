/*
 * A consumable, tickable module that, across its 6000-tick duration, repeatedly applies a short
 * effect to Monster entities found in a box around the droid. Activation and deactivation do
 * nothing.
 */
package net.elmevan.immortaldroid.droidmodule

import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.monster.Monster
import net.minecraft.world.level.Level
import net.minecraft.world.phys.AABB
import net.elmevan.immortaldroid.entity.DroidEntity

class ModuleDroidHostilesScan : ModuleDroidBase(consumable = true) {
    override fun onActivated(context: ModuleDroidContext){

    }

    override fun onDeactivated(context: ModuleDroidContext){

    }

    override val tickable: Boolean = true
    override val duration: Int = 6000 // 5 минут

    override fun onTick(world: Level, droid: DroidEntity, optionName: String?){
        super.onTick(world, droid, optionName)
        // This runs only when m_46467_ is a multiple of 10. Each effect lasts 20, which outlasts
        // the gap to the next application: an effect applied at 100 lasts until 120, while the
        // next one comes at 110.
        if(world.m_46467_() % 10 == 0L)
            glowingHostiles(world, droid)
    }

    private fun glowingHostiles(world: Level, droid: DroidEntity){
        // The scan is skipped whenever f_46443_ is true.
        if (!world.f_46443_) {
            val aabb = AABB(droid.m_20183_()).m_82400_(20.0)
            // берём только монстров
            world.m_6443_(Monster::class.java, aabb){
                // The effect has duration 20 and amplifier 0, with false passed for both the
                // ambient and visible flags.
                it.m_7292_(MobEffectInstance(MobEffects.f_19619_, 20, 0, false, false))
            }
        }
    }
}
