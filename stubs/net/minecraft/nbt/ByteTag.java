// Stand-in for Minecraft's ByteTag (NBT type 1).
package net.minecraft.nbt;

public record ByteTag(byte value) implements NumericTag {
    public byte getId() { return 1; }
    public Number getAsNumber() { return value; }
}
