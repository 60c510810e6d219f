/*
 * Container screen for the Bibo menu. It draws the panel texture, places the accept and reset
 * buttons, and adds an option list when the module slot holds a stack with options. Each tick it
 * looks up the droid by the id in the menu data, rebuilds the widgets when the module slot's stack
 * changes, and then recomputes which buttons are enabled. The buttons send ids 0 and 1 with the
 * menu's f_38840_. placeElements must run before updateButtonsEnableState, because the lateinit
 * buttons are created there.
 */
package net.elmevan.immortaldroid.client.gui.screen

import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.components.Tooltip
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.client.resources.language.I18n
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.item.ItemStack
import net.elmevan.immortaldroid.droidmodule.IModuleDroid
import net.elmevan.immortaldroid.entity.DroidEntity
import net.elmevan.immortaldroid.menu.BiboInventoryMenu

/**
 * The screen for the Bibo inventory.
 */
class BiboInventoryScreen(
	menu: BiboInventoryMenu,
	inventory: Inventory,
	component: Component
) : AbstractContainerScreen<BiboInventoryMenu?>(menu, inventory, component) {


	/**
	 * Stays null until retrieveDroidEntity finds a DroidEntity, and the reset button stays
	 * disabled while it is null.
	 */
	var droid: DroidEntity? = null

	/**
	 * -1 means no option chosen. Each option entry gets this screen, so an entry can set the
	 * value.
	 */
	internal var selectedOption = -1

	lateinit var resetButton: NoFocusImageButton
	lateinit var acceptButton: NoFocusImageButton
	/**
	 * Assigned only when the module stack has options, so it may stay uninitialized.
	 */
	lateinit var moduleOptionList: ModuleOptionList

	/**
	 * Starts null, so the first tick that sees a stack in the slot rebuilds the widgets once.
	 */
	var prevStack: ItemStack? = null

	override fun m_7856_() {
		super.m_7856_()

		placeElements()

		updateButtonsEnableState()
	}

	private fun placeElements() {
		// Accept (0) and Reset (1) buttons

		acceptButton = NoFocusImageButton(
			f_97735_ + 10,
			(f_96544_ - 12) / 2 - 19,
			23,
			12,
			191,
			0,
			GUI_TEXTURE
		) { f_96541_?.f_91072_?.m_105208_(f_97732_!!.f_38840_, 0) }

		// Its x is f_97735_ + 149, so its right edge sits 10 px inside the 171-px panel, mirroring
		// the accept button's 10 px inset. With f_96544_ = 240, both buttons have y = 114 - 19 =
		// 95.
		resetButton = NoFocusImageButton(
			f_97735_ + 171 - 12 - 10,
			(f_96544_ - 12) / 2 - 19,
			12,
			12,
			215,
			0,
			GUI_TEXTURE
		) { f_96541_?.f_91072_?.m_105208_(f_97732_!!.f_38840_, 1) }

		m_142416_(acceptButton)
		m_142416_(resetButton)

		/*Widget List*/

		val itemHeight = 12
		val heightModuleOptionList = 20 * itemHeight
		// Five pixels below the top of the 202-px panel. With f_96544_ = 240, the panel top is 19
		// and the list top is 24.
		val yModuleOptionList = (f_96544_ - 202) / 2 + 5

		val moduleStack = f_97732_!!.container.m_8020_(BiboInventoryMenu.SLOT_MODULE_ID)
		val options = f_97732_!!.getModuleOptionsFromStack(moduleStack)
		// This is an identity check, so an empty map other than EMPTY_OPTIONS still builds an
		// empty list.
		if (options !== IModuleDroid.EMPTY_OPTIONS) {
			moduleOptionList = ModuleOptionList(
				getMinecraft(),
				this.f_96543_ + 61,
				heightModuleOptionList,
				yModuleOptionList,
				yModuleOptionList + itemHeight * 5 + 4,
				itemHeight
			)

			// Entry numbers are offset by the current size of f_169369_ rather than starting at 0.
			options.keys.forEachIndexed { index, translationName ->
				moduleOptionList.add(
					ModuleOptionList.ModuleOptionEntry(
						getMinecraft(),
						f_97732_!!.f_38840_,
						index + f_169369_.size,
						I18n.m_118938_(translationName),
						this
					)
				)
			}
			m_142416_(moduleOptionList)
		}
	}

	/**
	 * Button state is computed last because it reads droid and selectedOption, which the two steps
	 * before it may change.
	 */
	override fun m_181908_() {
		/*Update entity*/
		retrieveDroidEntity()

		/*Update widgets if needed*/

		val stack = f_97732_!!.container.m_8020_(BiboInventoryMenu.SLOT_MODULE_ID)

		if (prevStack != stack) {
			updateElements()
			prevStack = stack
		}

		updateButtonsEnableState()
	}

	override fun m_88315_(g: GuiGraphics, xMouse: Int, yMouse: Int, partialTick: Float) {
		super.m_88315_(g, xMouse, yMouse, partialTick)

		m_280072_(g, xMouse, yMouse)
	}

	/**
	 * The 171x202 panel is cut from u=19, v=0 and centred vertically. A 19x20 tab from (0, 72) is
	 * drawn just left of it.
	 */
	override fun m_7286_(g: GuiGraphics, partialTick: Float, xMouse: Int, yMouse: Int) {
		super.m_280273_(g)

		g.m_280218_(
			GUI_TEXTURE,
			f_97735_,
			(this.f_96544_ - 202) / 2,
			19,
			0,
			171,
			202
		)

		g.m_280218_(GUI_TEXTURE, f_97735_ - 19, (this.f_96544_ - 19 - 38) / 2, 0, 72, 19, 20)
	}

	/**
	 * The empty body stops the base class's version of this method from running.
	 */
	override fun m_280003_(g: GuiGraphics, xMouse: Int, yMouse: Int) {
	}

	/*Updates*/

	/**
	 * Retrieves Droid entity.
	 */
	private fun retrieveDroidEntity()
	{
		// If the id matches no entity, or one that is not a DroidEntity, droid keeps its last
		// value.
		f_96541_?.f_91073_?.m_6815_(f_97732_!!.data.m_6413_(BiboInventoryMenu.DATA_ID_DROID_ID))?.let{
			if (it is DroidEntity)
				droid = it
		}
	}

	/**
	 * Updates all UI elements on the screen.
	 */
	private fun updateElements()
	{
		// Both widget lists are cleared before placeElements adds the buttons and list again, so
		// no widget is added twice. The choice made on the previous stack's list is dropped.
		selectedOption = -1
		m_6702_().clear()
		f_169369_.clear()
		placeElements()
	}

	/**
	 * Updates the accept and reset button states and tooltips.
	 */
	private fun updateButtonsEnableState() {
		// Accept is enabled when the module slot is non-empty and either the stack has no options
		// or one has been chosen. For example, a stack with options and selectedOption = -1 leaves
		// accept disabled.
		acceptButton.f_93623_ = !f_97732_!!.container.m_8020_(BiboInventoryMenu.SLOT_MODULE_ID).m_41619_()
				&& (f_97732_!!.getModuleOptionsFromStack(
			f_97732_!!.container.m_8020_(BiboInventoryMenu.SLOT_MODULE_ID)
		).isEmpty()
				|| selectedOption != -1)
		acceptButton.m_257544_(
			if (acceptButton.f_93623_) Tooltip.m_257550_(
				Component.m_237115_("gui.bibo_inventory.tooltip.accept_button")
			)
			else null
		)

		// Reset is enabled only when the droid is known and reports an active module.
		resetButton.f_93623_ = droid?.hasActiveModule() ?: false
		resetButton.m_257544_(
			if (resetButton.f_93623_) Tooltip.m_257550_(
				Component.m_237115_("gui.bibo_inventory.tooltip.reset_button")
			)
			else null
		)
	}

	/**
	 * Always returns false.
	 */
	override fun m_93696_() = false

	companion object {
		val GUI_TEXTURE = ResourceLocation("immortaldroid", "textures/gui/bibo_gui.png")
	}
}
