// Stand-in for Minecraft's CreativeModeTab (only a type here: tabs are known by their keys).
package net.minecraft.world.item;

public class CreativeModeTab {
}
