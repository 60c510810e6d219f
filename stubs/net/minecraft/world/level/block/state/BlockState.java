// Stand-in for Minecraft's BlockState (only a type here: there are no blocks).
package net.minecraft.world.level.block.state;

public class BlockState {
}
