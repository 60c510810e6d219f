// Stand-in for Minecraft's Ingredient (what a tempt goal takes; the stand-in goals read none).
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import net.minecraft.world.level.ItemLike;

public class Ingredient {
    /**
     * Drops the items; Minecraft's Ingredient keeps them.
     */
    private Ingredient(List<ItemLike> items) {}
    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.asList(items)); }
}
