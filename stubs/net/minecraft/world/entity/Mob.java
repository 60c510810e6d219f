// Stand-in for Minecraft's Mob (goals run by aiStep on the server; no pathfinding, targeting or sounds).
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    protected final PathNavigation f_21344_ = new PathNavigation();

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    protected void m_8099_() {}

    public void m_8107_() {
        super.m_8107_();
        if (!m_9236_().f_46443_) f_21345_.tick();
    }

    public PathNavigation m_21573_() { return f_21344_; }
    public void m_6710_(LivingEntity target) {}
    public InteractionResult interact(Player player, InteractionHand hand) { return m_6071_(player, hand); }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean m_21532_() { return false; }
    protected SoundEvent m_7515_() { return null; }
    public int m_8100_() { return 80; }
    /**
     * Vanilla returns the mob's spawn egg when it has one; this stub always gives null.
     */
    public ItemStack m_142340_() { return null; }

    /**
     * Vanilla also sets follow range and attack knockback; this builder holds only max health 20.
     */
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.MAX_HEALTH, 20);
    }
}
