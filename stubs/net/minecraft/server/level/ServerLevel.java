// Stand-in for Minecraft's ServerLevel (ticks its entities; biomes and structures are placed by hand and searched nearest first).
package net.minecraft.server.level;

import com.mojang.datafixers.util.Pair;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final Map<BlockPos, ResourceLocation> biomes = new LinkedHashMap<>(), structures = new LinkedHashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionDataStorage dataStorage) {
        super(dimension, false);
        this.server = server;
        this.dataStorage = dataStorage;
    }

    public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public void tick() {
        gameTime++;
        for (Entity e : getEntities()) if (!e.isRemoved()) e.tick();
    }

    public void placeBiome(BlockPos pos, ResourceLocation biome) { biomes.put(pos, biome); }
    public void placeStructure(BlockPos pos, ResourceLocation structure) { structures.put(pos, structure); }

    // Radius in blocks.
    public Pair<BlockPos, Holder<Biome>> m_215069_(Predicate<Holder<Biome>> filter, BlockPos from, int radius, int horizontalStep, int verticalStep) {
        // Searches only hand-placed biomes and ignores both step sizes, while the real search
        // samples the generated biomes on a grid of those steps.
        BlockPos pos = nearest(biomes, from, radius, 0, id -> filter.test(biome(id)));
        return pos == null ? null : Pair.of(pos, biome(biomes.get(pos)));
    }

    // Radius in chunks.
    public BlockPos m_215011_(TagKey<Structure> tag, BlockPos from, int radius, boolean skipKnownStructures) {
        // Ignores skipKnownStructures and checks only hand-placed structures, while the real
        // search looks through generated structure placements.
        return nearest(structures, from, radius, 4, tag::contains);
    }

    private static Holder<Biome> biome(ResourceLocation id) { return new Holder.Reference<>(ResourceKey.create(Registries.BIOME, id)); }

    private static BlockPos nearest(Map<BlockPos, ResourceLocation> placed, BlockPos from, int radius, int shift, Predicate<ResourceLocation> accepts) {
        BlockPos best = null;
        for (Map.Entry<BlockPos, ResourceLocation> e : placed.entrySet()) {
            BlockPos p = e.getKey();
            int dx = Math.abs((p.getX() >> shift) - (from.getX() >> shift)), dz = Math.abs((p.getZ() >> shift) - (from.getZ() >> shift));
            if (Math.max(dx, dz) <= radius && (best == null || p.distSqr(from) < best.distSqr(from)) && accepts.test(e.getValue())) best = p;
        }
        return best;
    }
}
