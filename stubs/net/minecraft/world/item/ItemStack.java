// Stand-in for Minecraft's ItemStack (an item, a count and an optional tag; saved as "id", "Count", "tag").
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0), EMPTY = f_41583_;
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public boolean m_41619_() { return isEmpty(); }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public Item m_41720_() { return getItem(); }
    public int getCount() { return isEmpty() ? 0 : count; }
    public int m_41613_() { return getCount(); }
    public void grow(int n) { count += n; }
    public void m_41774_(int n) { grow(-n); }
    public boolean is(Item item) { return getItem() == item; }
    public boolean m_150930_(Item item) { return is(item); }
    public int getMaxStackSize() { return getItem().getMaxStackSize(); }
    public CompoundTag getTag() { return tag; }
    public CompoundTag m_41783_() { return getTag(); }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public CompoundTag m_41784_() { return getOrCreateTag(); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack s = new ItemStack(item, n);
        s.tag = tag == null ? null : tag.copy();
        return s;
    }

    public ItemStack m_255036_(int n) { return copyWithCount(n); }
    public ItemStack m_41777_() { return copyWithCount(count); }

    public CompoundTag m_41739_(CompoundTag t) {
        t.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(getItem())));
        t.putByte("Count", (byte) count);
        if (tag != null) t.put("tag", tag.copy());
        return t;
    }

    public static ItemStack m_41712_(CompoundTag t) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(t.getString("id")));
        if (item == null) return EMPTY;
        ItemStack s = new ItemStack(item, t.getByte("Count"));
        if (t.contains("tag", 10)) s.tag = t.getCompound("tag").copy();
        return s;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        // Two empty stacks with different tags compare unequal here, while the game treats any two
        // empty stacks as the same.
        return a.is(b.getItem()) && Objects.equals(a.tag, b.tag);
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a.getCount() == b.getCount() && isSameItemSameTags(a, b);
    }

    public List<Component> getTooltipLines(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        // Builds only the name line plus the item's own lines, while the game's tooltip also
        // styles the name and can add enchantments, attributes and, for advanced tooltips, the
        // item id.
        lines.add(Component.translatable(getItem().getDescriptionId()));
        getItem().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        return lines;
    }

    public InteractionResult useOn(UseOnContext context) { return getItem().m_6225_(context); }
    public String toString() { return getCount() + " " + getItem(); }
}
