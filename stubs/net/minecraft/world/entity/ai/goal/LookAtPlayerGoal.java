// Stand-in for Minecraft's LookAtPlayerGoal (looks at a nearby player in the game; no movement here, so it never runs).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAt, float distance) {}

    public boolean m_8036_() { return false; }
}
