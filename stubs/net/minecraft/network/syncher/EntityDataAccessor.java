// Stand-in for Minecraft's EntityDataAccessor (the key of one synched value; each accessor is its own key).
package net.minecraft.network.syncher;

/**
 * Equal by identity; Minecraft's compare by id.
 */
public class EntityDataAccessor<T> {
    private final int id;

    public EntityDataAccessor(int id) { this.id = id; }

    public int getId() { return id; }
}
