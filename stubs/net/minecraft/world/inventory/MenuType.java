// Stand-in for Minecraft's MenuType (builds the client's copy of a menu).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;

public class MenuType<T extends AbstractContainerMenu> {
    private final MenuSupplier<T> supplier;

    /**
     * The feature flags are ignored, which the game's MenuType keeps.
     */
    public MenuType(MenuSupplier<T> supplier, FeatureFlagSet flags) {
        this.supplier = supplier;
    }

    public T create(int containerId, Inventory inventory) {
        return supplier.create(containerId, inventory);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
