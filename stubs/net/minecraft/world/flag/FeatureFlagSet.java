// Stand-in for Minecraft's FeatureFlagSet (no feature flags here).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
