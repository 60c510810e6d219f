// Stand-in for Minecraft's Ingredient (matches stacks of some items).
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final List<ItemLike> items;

    private Ingredient(List<ItemLike> items) { this.items = items; }
    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.asList(items)); }
    public boolean test(ItemStack stack) { return items.stream().anyMatch(i -> stack.is(i.asItem())); }
}
