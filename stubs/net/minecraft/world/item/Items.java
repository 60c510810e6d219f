// Stand-in for Minecraft's Items (the vanilla items the mod uses, registered under their vanilla ids).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item AIR = item("air");
    public static final Item f_42416_ = item("iron_ingot");

    private static Item item(String id) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
