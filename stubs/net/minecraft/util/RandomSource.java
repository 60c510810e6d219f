// Stand-in for Minecraft's RandomSource (a seeded random number source).
package net.minecraft.util;

import java.util.Random;

/**
 * Vanilla RandomSource is an interface; this is a class wrapping java.util.Random.
 */
public class RandomSource {
    private final Random random;

    protected RandomSource(long seed) { random = new Random(seed); }
    public static RandomSource create() { return new RandomSource(new Random().nextLong()); }
    public int nextInt(int bound) { return random.nextInt(bound); }
    public int m_188503_(int bound) { return nextInt(bound); }
    public int m_216332_(int min, int max) { return nextInt(max - min + 1) + min; }
}
