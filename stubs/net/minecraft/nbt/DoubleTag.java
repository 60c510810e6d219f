// Stand-in for Minecraft's DoubleTag (NBT type 6).
package net.minecraft.nbt;

public record DoubleTag(double value) implements NumericTag {
    public byte getId() { return 6; }
    public Number getAsNumber() { return value; }
}
