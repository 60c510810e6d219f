// Stand-in for Minecraft's LivingEntity (health, effects, hands, death; aiStep does nothing here).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidType;

public abstract class LivingEntity extends Entity {
    public boolean f_20890_, f_20899_;
    public float f_20884_, f_20886_;
    private float health, yBodyRot, yHeadRot;
    private int deathTime;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    public float m_21223_() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    public float m_21233_() {
        AttributeSupplier s = DefaultAttributes.getSupplier(getType());
        // Vanilla reads the entity's own attribute instance, so modifiers count; this reads only
        // the type's defaults and falls back to 20.
        return s != null && s.hasAttribute(Attributes.MAX_HEALTH) ? (float) s.getValue(Attributes.MAX_HEALTH) : 20;
    }

    public void m_5634_(float amount) {
        if (health > 0) setHealth(health + amount);
    }

    /**
     * Unlike vanilla, no invulnerability ticks, armour or resistance apply; the full amount comes
     * off health.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (f_20890_ || isRemoved()) return false;
        setHealth(health - amount);
        if (health <= 0) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (f_20890_) return;
        f_20890_ = true;
        m_9236_().m_7605_(this, (byte) 3);
    }

    /**
     * The amplifier is ignored: a new effect replaces the old one only when it lasts longer.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect());
        if (old != null && old.getDuration() >= effect.getDuration()) return false;
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

    public void tick() {
        super.tick();
        m_8107_();
    }

    // Effects count down; a dead entity is removed 20 ticks after dying.
    public void m_6075_() {
        super.m_6075_();
        f_20884_ = yBodyRot;
        f_20886_ = yHeadRot;
        effects.values().removeIf(e -> !e.tick());
        if (f_20890_ && ++deathTime >= 20) m_146870_();
    }

    public void m_8107_() {}
    public void m_6862_(boolean jumping) { f_20899_ = jumping; }
    public void m_6818_(BlockPos jukebox, boolean playing) {}
    public boolean m_6149_() { return true; }
    protected int m_5639_(float fallDistance, float multiplier) { return (int) Math.ceil((fallDistance - 3) * multiplier); }
    public boolean canDrownInFluidType(FluidType type) { return true; }
    public void m_5618_(float yBodyRot) { this.yBodyRot = yBodyRot; }
    public void m_5616_(float yHeadRot) { this.yHeadRot = yHeadRot; }
}
