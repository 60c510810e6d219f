// Stand-in for Minecraft's LongTag (NBT type 4).
package net.minecraft.nbt;

public record LongTag(long value) implements NumericTag {
    public byte getId() { return 4; }
    public Number getAsNumber() { return value; }
}
