// Stand-in for Minecraft's FollowOwnerGoal (follows the owner in the game; no movement here, so it never runs).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    public FollowOwnerGoal(TamableAnimal mob, double speed, float startDistance, float stopDistance, boolean canFly) {}

    public boolean m_8036_() { return false; }
}
