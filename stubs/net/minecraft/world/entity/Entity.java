// Stand-in for Minecraft's Entity (position, rotation, id, UUID, synched data and save/load; no physics).
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public final RandomSource f_19796_ = RandomSource.create();
    protected final SynchedEntityData f_19804_;
    public float f_19859_;
    private final EntityType<?> type;
    private Level level;
    private int id;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float yRot;
    private boolean onGround, removed, crouching;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        f_19804_ = new SynchedEntityData();
        m_8097_();
    }

    protected void m_8097_() {}
    protected void m_7380_(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) {}

    /**
     * Vanilla also writes position, motion, rotation and more; this stub saves only the UUID plus
     * subclass data.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.m_128362_("UUID", uuid);
        m_7380_(tag);
        return tag;
    }

    /**
     * Only the UUID and subclass data are read back; position and motion keep their current
     * values.
     */
    public void load(CompoundTag tag) {
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        m_7378_(tag);
    }

    public Level m_9236_() { return level; }
    public Level level() { return m_9236_(); }
    public void setLevel(Level level) { this.level = level; }
    public int m_19879_() { return id; }
    public int getId() { return m_19879_(); }
    public void setId(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public UUID getUUID() { return m_20148_(); }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public EntityType<?> getType() { return type; }

    public BlockPos m_20183_() { return BlockPos.containing(position.f_82479_, position.f_82480_, position.f_82481_); }
    public BlockPos blockPosition() { return m_20183_(); }
    public Vec3 m_20182_() { return position; }
    public Vec3 position() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double getY() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void m_20219_(Vec3 pos) { position = pos; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public boolean m_20096_() { return onGround; }
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }

    public AABB getBoundingBox() {
        double w = getBbWidth() / 2;
        return new AABB(m_20185_() - w, getY(), m_20189_() - w, m_20185_() + w, getY() + getBbHeight(), m_20189_() + w);
    }

    public double m_20280_(Entity other) { return position.distanceToSqr(other.position); }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float getYRot() { return yRot; }
    public boolean m_6047_() { return crouching; }
    public void setShiftKeyDown(boolean down) { crouching = down; }

    public void tick() { m_6075_(); }
    /**
     * Vanilla base tick also handles fire, fluids, portals and more; here it only records the
     * previous yaw.
     */
    public void m_6075_() { f_19859_ = yRot; }

    public void m_146870_() {
        removed = true;
        if (level != null) level.removeEntity(this);
    }

    public boolean isRemoved() { return removed; }
    public Component m_5446_() { return Component.m_237115_(type.getDescriptionId()); }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void m_146852_(GameEvent event, Entity source) {}
    protected void m_7355_(BlockPos pos, BlockState state) {}
    public boolean m_6097_() { return true; }
    public boolean m_6128_() { return false; }
    public void handleEntityEvent(byte event) {}
}
