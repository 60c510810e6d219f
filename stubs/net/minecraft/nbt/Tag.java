// Stand-in for Minecraft's Tag (an NBT value with the game's type id).
package net.minecraft.nbt;

public interface Tag {
    byte TAG_BYTE = 1, TAG_DOUBLE = 6, TAG_STRING = 8, TAG_LIST = 9,
        TAG_COMPOUND = 10, TAG_INT_ARRAY = 11, TAG_ANY_NUMERIC = 99;

    byte getId();

    Tag copy();

    default String getAsString() {
        return toString();
    }
}
