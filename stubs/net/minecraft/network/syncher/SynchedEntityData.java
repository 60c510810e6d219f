// Stand-in for Minecraft's SynchedEntityData (one value per accessor; nothing is sent).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> COUNTS = new HashMap<>();
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    // Numbers the accessors of each class from 0.
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        // Ids start at 0 for each class, while real ids continue after those of the superclass.
        return new EntityDataAccessor<>(COUNTS.merge(owner, 1, Integer::sum) - 1);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { values.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key); }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data id " + key.getId());
        values.put(key, value);
    }
}
