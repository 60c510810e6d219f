// Stand-in for Minecraft's RandomLookAroundGoal (looks around in the game; no movement here, so it never runs).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) {}

    public boolean m_8036_() { return false; }
}
