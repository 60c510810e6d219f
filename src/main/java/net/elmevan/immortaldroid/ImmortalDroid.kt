/*
 * Entry object for the mod, built once by the loader. Its init block attaches the item, entity and
 * menu registers to the mod event bus, adds the creative-tab and entity-attribute listeners, sets
 * up default droid modules and the biome and structure tags, and hooks the saved-data loader and a
 * ModEvents instance onto the game bus. On the client distribution it also registers one
 * ImmortalDroidClient instance on both buses. The development flag and devLogger let callers log
 * only in non-production runs.
 */
package net.elmevan.immortaldroid

import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.loading.FMLEnvironment
import net.minecraftforge.fml.loading.FMLLoader
import net.elmevan.immortaldroid.client.ImmortalDroidClient
import net.elmevan.immortaldroid.droidmodule.Modules
import net.elmevan.immortaldroid.entity.ModEntityTypes
import net.elmevan.immortaldroid.event.ModEvents
import net.elmevan.immortaldroid.item.ModItems
import net.elmevan.immortaldroid.reference.MODID
import net.elmevan.immortaldroid.menu.ModMenus
import net.elmevan.immortaldroid.storage.ModSavedData
import net.elmevan.immortaldroid.tag.ModBiomeTags
import net.elmevan.immortaldroid.tag.ModStructureTags
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

/**
 * The main mod class.
 */
@Mod(MODID)
object ImmortalDroid {

	/**
	 * Computed once, on first read, from the loader's production flag.
	 */
	val development: Boolean by lazy { !FMLLoader.isProduction() }

	val logger: Logger = LoggerFactory.getLogger(MODID)
	/**
	 * Null outside development, so a call such as devLogger?.info(...) logs only in development
	 * runs.
	 */
	val devLogger: Logger?
		get() = if (ImmortalDroid.development) ImmortalDroid.logger else null

	init {
		ModItems.register.register(KotlinModLoadingContext.get().kEventBus)
		KotlinModLoadingContext.get().kEventBus.addListener(ModItems::onCreativeTabRegistry)

		// Register entities
		ModEntityTypes.register.register(KotlinModLoadingContext.get().kEventBus)
		KotlinModLoadingContext.get().kEventBus.addListener(ModEntityTypes::onEntityAttributeRegister)

		// Register menus
		ModMenus.register.register(KotlinModLoadingContext.get().kEventBus)

		Modules.registerDefaults()

		ModBiomeTags.staticInit()
		ModStructureTags.staticInit()

		MinecraftForge.EVENT_BUS.addListener(ModSavedData::onLevelLoaded)

		// Register the non-static non-object event handlers
		MinecraftForge.EVENT_BUS.register(ModEvents())

		// The client holder refers to screen and renderer classes, so it is built only on the
		// client distribution. The same instance goes on both buses so its handlers get events
		// from either.
		if (FMLEnvironment.dist == Dist.CLIENT) {
			val client = ImmortalDroidClient()
			KotlinModLoadingContext.get().kEventBus.register(client)
			MinecraftForge.EVENT_BUS.register(client)
		}
	}
}
