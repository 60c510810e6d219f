// Stand-in for Minecraft's MobEffectInstance (an effect on an entity, counting down its duration).
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
    }

    public MobEffect getEffect() { return effect; }
    public int getDuration() { return duration; }

    // One tick passes; false once the effect has run out.
    public boolean tick() { return --duration > 0; }
}
