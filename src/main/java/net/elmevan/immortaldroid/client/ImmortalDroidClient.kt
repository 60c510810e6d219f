/*
 * Client-only event handlers: they tie the Bibo menu type to its screen and the droid entity type
 * to its renderer.
 */
package net.elmevan.immortaldroid.client

import net.minecraft.client.gui.screens.MenuScreens
import net.minecraftforge.client.event.EntityRenderersEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.elmevan.immortaldroid.client.gui.screen.BiboInventoryScreen
import net.elmevan.immortaldroid.client.renderer.entity.DroidEntityRenderer
import net.elmevan.immortaldroid.entity.ModEntityTypes
import net.elmevan.immortaldroid.menu.ModMenus

/**
 * Client events holder.
 */
class ImmortalDroidClient {
	@SubscribeEvent
	fun clientSetup(event: FMLClientSetupEvent) {
		// The screen binding runs through enqueueWork rather than directly in the handler.
		event.enqueueWork {
			MenuScreens.m_96206_(
				ModMenus.biboInventoryMenu.get(),
				::BiboInventoryScreen
			)
		}
	}

	@SubscribeEvent
	fun onEntityRendererRegistry(event: EntityRenderersEvent.RegisterRenderers) {
		// Each droid entity of this type is drawn by a new DroidEntityRenderer.
		event.registerEntityRenderer(ModEntityTypes.droid.get(), ::DroidEntityRenderer)
	}
}
