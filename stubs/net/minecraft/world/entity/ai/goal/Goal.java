// Stand-in for Minecraft's Goal (one behaviour of a mob, run by its GoalSelector).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public abstract boolean m_8036_();
    public boolean canContinueToUse() { return m_8036_(); }
    public void m_8056_() {}
    public void stop() {}
    public void tick() {}
    // Flags only keep goals from sharing a control; no goal here moves, looks or jumps.
    public void m_7021_(EnumSet<Flag> flags) {}

    public enum Flag { MOVE, LOOK }
}
