// Stand-in for Minecraft's Inventory (36 slots, hotbar first, then the offhand at index 36).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int OFFHAND = 36;
    /**
     * One list of 37 slots with the offhand at 36 and no armor slots, so the container size is 37;
     * the game's Inventory keeps main, armor and offhand lists and has 41 slots.
     */
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(37, ItemStack.f_41583_));
    public int selected;

    public Inventory(Player player) {}

    public int m_6643_() { return items.size(); }
    public ItemStack m_8020_(int slot) { return items.get(slot); }
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }

    // Fills matching stacks first, then empty slots; shrinks the stack by what was placed.
    public boolean add(ItemStack stack) {
        int before = stack.m_41613_();
        for (int i = 0; i < 2 * OFFHAND && !stack.m_41619_(); i++) {
            ItemStack s = items.get(i % OFFHAND);
            boolean empty = s.m_41619_();
            if (i < OFFHAND ? empty || !ItemStack.isSameItemSameTags(s, stack) : !empty) continue;
            int n = Math.min(stack.m_41613_(), stack.getMaxStackSize() - s.m_41613_());
            if (empty) items.set(i % OFFHAND, stack.m_255036_(n));
            else s.grow(n);
            stack.m_41774_(n);
        }
        return stack.m_41613_() < before;
    }
}
