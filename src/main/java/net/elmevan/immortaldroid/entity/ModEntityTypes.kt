/*
 * Registers the droid entity type through a deferred register under the immortaldroid namespace
 * and supplies its attributes when the attribute creation event fires.
 */
package net.elmevan.immortaldroid.entity

import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.entity.PathfinderMob
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraftforge.event.entity.EntityAttributeCreationEvent
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object ModEntityTypes {
    val register = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "immortaldroid")
    const val DROID_NAME = "droid"
    /**
     * The builder lambda runs when the registry is populated, not when this object loads; its
     * factory builds a DroidEntity each time one is created.
     */
    val droid: RegistryObject<EntityType<DroidEntity>> = ModEntityTypes.register.register(ModEntityTypes.DROID_NAME) { ->
        EntityType.Builder.m_20704_({ type, level -> DroidEntity(type, level) }, MobCategory.MISC)
            .m_20699_(0.75f, 2f)
            .m_20719_()
            .m_20712_("null")
    }

    /**
     * droid.get() only works once registration has run; the attribute map starts from
     * PathfinderMob.m_21552_ with Attributes.f_22279_ set to 0.325.
     */
    fun onEntityAttributeRegister(event: EntityAttributeCreationEvent) {
        event.put(
            ModEntityTypes.droid.get(),
            PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.325)
                .m_22265_()
        )
    }
}
