// Stand-in for Forge's EntityAttributeCreationEvent (keeps each type's attributes and feeds DefaultAttributes).
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    public final Map<EntityType<?>, AttributeSupplier> attributes = new LinkedHashMap<>();

    /**
     * Forge's put throws for a type that already has default attributes; this stub checks nothing
     * and writes straight into DefaultAttributes.
     */
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        attributes.put(type, supplier);
        DefaultAttributes.put(type, supplier);
    }
}
