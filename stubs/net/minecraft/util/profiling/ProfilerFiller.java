// Stand-in for Minecraft's ProfilerFiller (does nothing).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller INACTIVE = new ProfilerFiller() {};

    default void m_6180_(String name) {}

    default void m_7238_() {}
}
