// Stand-in for Minecraft's FloatTag (NBT type 5).
package net.minecraft.nbt;

public record FloatTag(float value) implements NumericTag {
    public byte getId() { return 5; }
    public Number getAsNumber() { return value; }
}
