// Stand-in for Minecraft's Biome (only a type here: biomes are known by their ids).
package net.minecraft.world.level.biome;

public class Biome {
}
