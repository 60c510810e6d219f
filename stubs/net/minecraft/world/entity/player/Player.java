// Stand-in for Minecraft's Player (inventory, abilities, cooldowns, experience; chat and action-bar messages kept in order).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6f, 1.8f).m_20712_("player");
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public AbstractContainerMenu containerMenu;
    public int totalExperience;
    public final List<Component> chat = new ArrayList<>(), actionBar = new ArrayList<>();

    public Player(Level level, UUID uuid, String name) {
        super(TYPE, level);
        setUUID(uuid);
        this.name = name;
    }

    public Inventory getInventory() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_36356_(ItemStack stack) { return inventory.add(stack); }

    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // The item spawns with no motion and no pickup delay, unlike the game, which throws the
        // dropped item and sets a pickup delay.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), getY() + 1.32, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    /**
     * Only adds to totalExperience, while the game's Player also raises the level and the progress
     * bar.
     */
    public void m_6756_(int points) { totalExperience += points; }
    public void m_5661_(Component message, boolean onActionBar) { (onActionBar ? actionBar : chat).add(message); }
    public void m_213846_(Component message) { chat.add(message); }
    public String m_6302_() { return name; }
    /**
     * Sets the menu to null, where the game's Player falls back to its own inventory menu.
     */
    public void m_6915_() { containerMenu = null; }

    // Stand-in for the player's right click on an entity.
    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.interact(this, hand); }

    private int slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.OFFHAND; }
    public ItemStack m_21120_(InteractionHand hand) { return inventory.m_8020_(slot(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { inventory.m_6836_(slot(hand), stack); }

    public void tick() {
        super.tick();
        cooldowns.tick();
    }
}
