// Stand-in for Minecraft's Level (holds entities, game time; sounds and entity events are recorded).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
    private static int lastEntityId;
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    public final List<Byte> entityEvents = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        f_46443_ = isClientSide;
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public MinecraftServer m_7654_() { return null; }
    public long m_46467_() { return gameTime; }
    public ProfilerFiller m_46473_() { return ProfilerFiller.INACTIVE; }

    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        // Numbers the entity when it is added, while the game numbers entities as they are
        // constructed.
        entity.setId(++lastEntityId);
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }
    public List<Entity> getEntities() { return new ArrayList<>(entities); }

    public Entity m_6815_(int id) {
        return getEntities().stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    // The filter runs on every entity of the class in the box.
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : getEntities())
            if (type.isInstance(e) && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    public List<Player> players() {
        return getEntities().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public Player m_46003_(UUID uuid) {
        return players().stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    /**
     * Records the sound and ignores the player, position and source.
     */
    public void m_247517_(Player player, BlockPos pos, SoundEvent sound, SoundSource source) { playedSounds.add(sound); }

    public void m_7605_(Entity entity, byte event) {
        entityEvents.add(event);
        // Runs the event on this same entity, while the game sends it to clients, which run it on
        // their own copy.
        entity.handleEntityEvent(event);
    }
}
