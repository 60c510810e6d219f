// Stand-in for Minecraft's Structure (only a type here: structures are known by their ids).
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
