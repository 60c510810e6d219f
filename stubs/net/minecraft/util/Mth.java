// Stand-in for Minecraft's Mth (the maths helpers the mod calls).
package net.minecraft.util;

public final class Mth {
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
}
