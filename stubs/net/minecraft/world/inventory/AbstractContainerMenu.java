// Stand-in for Minecraft's AbstractContainerMenu (slots and data values; broadcastChanges copies them to the client's menu).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> type;
    private final List<ContainerData> data = new ArrayList<>();
    private AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.type = type;
        this.f_38840_ = containerId;
    }

    public MenuType<?> getType() {
        return type;
    }

    /**
     * Does not set the slot's index, which the game's addSlot does.
     */
    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData values) {
        data.add(values);
    }

    protected static void m_38869_(Container container, int size) {
        if (container.m_6643_() < size) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
    }

    protected static void m_38886_(ContainerData values, int count) {
        if (values.m_6499_() < count) throw new IllegalArgumentException("Container data count " + values.m_6499_() + " is smaller than expected " + count);
    }

    public boolean m_6366_(Player player, int id) {
        return false;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    // First merges into slots holding the same item, then fills empty slots, in start..end-1 (or backwards).
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.m_7993_();
                // The merge pass runs even for stacks with a max size of 1, while the game skips
                // merging for unstackable stacks.
                if (pass == 0 ? in.m_41619_() || !ItemStack.isSameItemSameTags(in, stack) : !in.m_41619_()) continue;
                int n = Math.min(stack.m_41613_(), slot.getMaxStackSize(stack) - in.m_41613_());
                if (n <= 0 || !slot.m_5857_(stack)) continue;
                if (pass == 0) {
                    in.grow(n);
                    slot.m_6654_();
                } else {
                    slot.m_5852_(stack.m_255036_(n));
                }
                stack.m_41774_(n);
                moved = true;
            }
        }
        return moved;
    }

    // Stand-in for the network: the client's copy of this menu, kept in step by broadcastChanges.
    public void setRemote(AbstractContainerMenu clientCopy) {
        remote = clientCopy;
        broadcastChanges();
    }

    public void broadcastChanges() {
        if (remote == null) return;
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack stack = f_38839_.get(i).m_7993_();
            Slot copy = remote.f_38839_.get(i);
            if (!ItemStack.matches(copy.m_7993_(), stack)) copy.m_5852_(stack.m_41777_());
        }
        for (int d = 0; d < data.size(); d++) {
            for (int i = 0; i < data.get(d).m_6499_(); i++) remote.data.get(d).m_8050_(i, data.get(d).m_6413_(i));
        }
    }
}
