// Stand-in for Minecraft's PathNavigation (no pathfinding here: there is never a path to stop).
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    public void m_26573_() {}
}
