// Stand-in for Create's AllItems (only the wrench, registered as create:wrench).
package com.simibubi.create;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class AllItems {
    /**
     * A plain Item here; Create's wrench is a WrenchItem.
     */
    private static final Item WRENCH_ITEM = new Item(new Item.Properties());
    public static final Supplier<Item> WRENCH = () -> WRENCH_ITEM;

    static {
        ForgeRegistries.ITEMS.register(new ResourceLocation("create", "wrench"), WRENCH_ITEM);
    }
}
