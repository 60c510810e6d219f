// Stand-in for Minecraft's SoundEvents (the vanilla sounds the mod plays).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11871_ = sound("entity.experience_orb.pickup");
    public static final SoundEvent f_215670_ = sound("entity.allay.ambient_with_item");
    public static final SoundEvent f_215671_ = sound("entity.allay.ambient_without_item");
    public static final SoundEvent f_215675_ = sound("entity.allay.hurt");
    public static final SoundEvent f_215676_ = sound("entity.allay.item_given");

    private static SoundEvent sound(String id) { return new SoundEvent(new ResourceLocation(id)); }
}
