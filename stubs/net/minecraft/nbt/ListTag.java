// Stand-in for Minecraft's ListTag (NBT type 9, a list of tags).
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public byte getId() { return TAG_LIST; }
    public int getElementType() { return list.isEmpty() ? 0 : list.get(0).getId(); }
    public Tag get(int i) { return list.get(i); }
    public int size() { return list.size(); }
    /**
     * No element type check here, while the real list throws on a tag whose type differs from its
     * elements'.
     */
    public void add(int i, Tag t) { list.add(i, t); }

    public ListTag copy() {
        ListTag c = new ListTag();
        for (Tag t : list) c.add(t.copy());
        return c;
    }
}
