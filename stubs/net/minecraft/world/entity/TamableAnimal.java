// Stand-in for Minecraft's TamableAnimal (owner, tame flag, sit order and pose; saves "Owner" and "Sitting").
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private UUID owner;
    private boolean tame, orderedToSit, inSittingPose;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (owner != null) tag.m_128362_("Owner", owner);
        tag.m_128379_("Sitting", orderedToSit);
    }

    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) {
            owner = tag.m_128342_("Owner");
            tame = true;
        }
        inSittingPose = orderedToSit = tag.m_128471_("Sitting");
    }

    /**
     * Vanilla also fires the tame-animal advancement trigger for a server player; this stub only
     * sets the tame flag and the owner.
     */
    public void m_21828_(Player player) {
        setTame(true);
        setOwnerUUID(player.m_20148_());
    }

    public boolean m_21824_() { return tame; }
    public void setTame(boolean tame) { this.tame = tame; }
    public UUID m_21805_() { return owner; }
    public UUID getOwnerUUID() { return m_21805_(); }
    public void setOwnerUUID(UUID owner) { this.owner = owner; }
    public boolean m_21830_(LivingEntity entity) { return entity == m_269323_(); }
    public boolean m_21827_() { return orderedToSit; }
    public void m_21839_(boolean sit) { orderedToSit = sit; }
    public boolean m_21825_() { return inSittingPose; }
    public void setInSittingPose(boolean sitting) { inSittingPose = sitting; }
}
