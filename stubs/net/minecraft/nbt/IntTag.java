// Stand-in for Minecraft's IntTag (NBT type 3).
package net.minecraft.nbt;

public record IntTag(int value) implements NumericTag {
    public byte getId() { return 3; }
    public Number getAsNumber() { return value; }
}
