// Stand-in for Minecraft's CompoundTag (NBT type 10: named tags; getters give 0/""/empty when missing or of another type).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();

    public byte getId() { return TAG_COMPOUND; }
    public Tag get(String key) { return tags.get(key); }
    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public Tag m_128365_(String key, Tag tag) { return put(key, tag); }
    public byte getTagType(String key) { Tag t = tags.get(key); return t == null ? 0 : t.getId(); }

    public boolean contains(String key, int type) {
        int t = getTagType(key);
        return t == type || type == TAG_ANY_NUMERIC && t >= TAG_BYTE && t <= TAG_DOUBLE;
    }

    public boolean m_128425_(String key, int type) { return contains(key, type); }

    public void putByte(String key, byte v) { put(key, new ByteTag(v)); }
    public void m_128405_(String key, int v) { put(key, new IntTag(v)); }
    public void putString(String key, String v) { put(key, new StringTag(v)); }
    public void m_128359_(String key, String v) { putString(key, v); }
    public void putBoolean(String key, boolean v) { putByte(key, (byte) (v ? 1 : 0)); }
    public void m_128379_(String key, boolean v) { putBoolean(key, v); }
    public void putIntArray(String key, int[] v) { put(key, new IntArrayTag(v)); }

    public void putUUID(String key, UUID u) {
        long m = u.getMostSignificantBits(), l = u.getLeastSignificantBits();
        putIntArray(key, new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    public void m_128362_(String key, UUID u) { putUUID(key, u); }

    private Number num(String key) { return contains(key, TAG_ANY_NUMERIC) ? ((NumericTag) get(key)).getAsNumber() : 0; }
    public byte getByte(String key) { return num(key).byteValue(); }
    public int m_128451_(String key) { return num(key).intValue(); }
    public boolean getBoolean(String key) { return getByte(key) != 0; }
    public boolean m_128471_(String key) { return getBoolean(key); }
    public String getString(String key) { return contains(key, TAG_STRING) ? get(key).getAsString() : ""; }
    public String m_128461_(String key) { return getString(key); }
    public int[] getIntArray(String key) { return contains(key, TAG_INT_ARRAY) ? ((IntArrayTag) get(key)).getAsIntArray() : new int[0]; }
    public CompoundTag getCompound(String key) { return contains(key, TAG_COMPOUND) ? (CompoundTag) get(key) : new CompoundTag(); }
    public CompoundTag m_128469_(String key) { return getCompound(key); }

    public ListTag getList(String key, int type) {
        if (!contains(key, TAG_LIST)) return new ListTag();
        ListTag l = (ListTag) get(key);
        return l.isEmpty() || l.getElementType() == type ? l : new ListTag();
    }

    public boolean m_128403_(String key) { return getIntArray(key).length == 4; }

    public UUID getUUID(String key) {
        int[] a = getIntArray(key);
        // A missing key or a tag of another type also ends here as a length error, while the real
        // method checks the tag type first.
        if (a.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public UUID m_128342_(String key) { return getUUID(key); }

    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.put(k, v.copy()));
        return c;
    }

    public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }
    public int hashCode() { return tags.hashCode(); }
}
