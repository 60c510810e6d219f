/*
 * Registers the "bibo_inventory" menu type under "immortaldroid"; its factory builds a
 * BiboInventoryMenu with no droid, so that menu's buttons and module slot stay inert.
 */
package net.elmevan.immortaldroid.menu

import net.minecraft.world.flag.FeatureFlags
import net.minecraft.world.inventory.MenuType
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries

object ModMenus {
    val register = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "immortaldroid")

    val biboInventoryMenu = register.register("bibo_inventory") {
         MenuType<BiboInventoryMenu>({ containerId, playerInventory -> BiboInventoryMenu(containerId, playerInventory, null) }, FeatureFlags.f_244332_)
    }
}
