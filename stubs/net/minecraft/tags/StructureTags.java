// Stand-in for Minecraft's StructureTags (the two vanilla structure tags the mod uses).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class StructureTags {
    public static final TagKey<Structure> f_215884_ = TagKey.create(Registries.STRUCTURE, new ResourceLocation("on_woodland_explorer_maps"));
    public static final TagKey<Structure> f_215889_ = TagKey.create(Registries.STRUCTURE, new ResourceLocation("village"));
}
