// Stand-in for Minecraft's MobEffects (f_19619_ = GLOWING).
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19619_ = new MobEffect();
}
