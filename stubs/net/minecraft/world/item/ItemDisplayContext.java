// Stand-in for Minecraft's ItemDisplayContext (how an item is shown when drawn).
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE
}
