// Stand-in for Minecraft's GoalSelector (starts a goal when it can be used, ticks it, stops it when it can no longer continue).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    public final Set<Goal> running = new LinkedHashSet<>();

    /**
     * The priority is ignored and goals run in the order added, unlike Minecraft.
     */
    public void m_25352_(int priority, Goal goal) { goals.add(goal); }

    public void tick() {
        for (Goal goal : goals) {
            if (running.contains(goal) ? !goal.canContinueToUse() : !goal.m_8036_()) {
                if (running.remove(goal)) goal.stop();
                continue;
            }
            if (running.add(goal)) goal.m_8056_();
            goal.tick();
        }
    }
}
