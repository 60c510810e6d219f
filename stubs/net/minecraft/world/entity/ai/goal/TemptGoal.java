// Stand-in for Minecraft's TemptGoal (follows a player holding the items in the game; no movement here, so it never runs).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    public TemptGoal(PathfinderMob mob, double speed, Ingredient items, boolean canScare) {}

    public boolean m_8036_() { return false; }
}
