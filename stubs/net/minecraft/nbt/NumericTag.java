// Stand-in for Minecraft's NumericTag (a number NBT value; immutable, so copy is itself).
package net.minecraft.nbt;

public interface NumericTag extends Tag {
    Number getAsNumber();

    default Tag copy() { return this; }
}
