// Stand-in for Minecraft's SitWhenOrderedToGoal (a tame animal ordered to sit takes the sitting pose).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal mob;

    public SitWhenOrderedToGoal(TamableAnimal mob) { this.mob = mob; }

    public boolean m_8036_() { return mob.m_21824_() && mob.m_21827_(); }
    public void m_8056_() { mob.setInSittingPose(true); }
    public void stop() { mob.setInSittingPose(false); }
}
