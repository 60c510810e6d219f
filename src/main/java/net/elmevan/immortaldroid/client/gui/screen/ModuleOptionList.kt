/*
 * A scrollable list of option rows drawn from the inventory texture, with the base list's
 * selection highlight, background and top and bottom borders all turned off. Its own render pass
 * draws the rows clipped to the list area and then draws a custom scroll bar from the same
 * texture. Clicking a row records that row's click id on the owning BiboInventoryScreen and sends
 * an inventory button click to the server through the game mode. Rows are added one at a time
 * through add.
 */
package net.elmevan.immortaldroid.client.gui.screen

import com.mojang.blaze3d.systems.RenderSystem
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.components.ObjectSelectionList
import net.minecraft.network.chat.Component
import net.minecraft.util.Mth

class ModuleOptionList(minecraft: Minecraft, width: Int, height: Int, y0: Int, y1: Int, itemHeight: Int)
    : ObjectSelectionList<ModuleOptionList.ModuleOptionEntry>(minecraft, width, height, y0, y1, itemHeight) {
    init {
        setRenderSelection(false)
        setRenderBackground(false)
        setRenderTopAndBottom(false)
    }

    fun add(entry: ModuleOptionEntry) {
        addEntry(entry)
    }

    override fun render(guiGraphics: GuiGraphics, xMouse: Int, yMouse: Int, partialTick: Float) {
        renderBackground(guiGraphics)
        val scrollbarX: Int = scrollbarPosition
        // Hover is only looked up while the pointer is inside the list bounds; otherwise it is
        // cleared to null, so a row is not left marked as hovered.
        this.hovered = if (isMouseOver(xMouse.toDouble(), yMouse.toDouble())) this.getEntryAtPosition(
            xMouse.toDouble(),
            yMouse.toDouble()
        ) else null
        // Clipping keeps partly scrolled rows inside the list area; it is turned off before the
        // scroll bar is drawn so the bar is not clipped.
        enableScissor(guiGraphics)
        renderList(guiGraphics, xMouse, yMouse, partialTick)

        guiGraphics.disableScissor()

        val scrollRange: Int = this.maxScroll
        if (scrollRange > 0) {
            // The thumb size is the visible height squared over the total content height, clamped
            // to at least 32; for example, visible 60 and content 120 give 30, which is raised to
            // 32.
            val thumbHeight: Int = Mth.clamp(
                (((y1 - y0) * (y1 - y0)).toFloat() / maxPosition).toInt(),
                32,
                y1 - y0 - 6
            )
            // The truncated scroll amount is multiplied before the integer division: scroll 20,
            // range 60, visible 60 and thumb 32 give 20*28/60 = 9 pixels below y0.
            var thumbTop: Int = scrollAmount.toInt() * (y1 - y0 - thumbHeight) / scrollRange + y0
            if (thumbTop < y0) {
                thumbTop = y0
            }

            // Scrollbar track and thumb come from the inventory texture
            guiGraphics.blit(BiboInventoryScreen.GUI_TEXTURE, scrollbarX, y0 + 4, 191, 109, 4, 58)
            // The thumb is always blitted 12 pixels tall, so the computed thumb height only
            // affects where it sits, not its size.
            guiGraphics.blit(BiboInventoryScreen.GUI_TEXTURE, scrollbarX - 1, thumbTop + 4, 198, 108, 6, 12)
        }

        renderDecorations(guiGraphics, xMouse, yMouse)
        RenderSystem.disableBlend()
    }

    override fun getScrollbarPosition(): Int {
        return width / 2 + 41
    }

    data class ModuleOptionEntry(
        val minecraft: Minecraft,
        val containerId: Int,
        val clickId: Int,
        val title: String,
        val biboInventoryScreen: BiboInventoryScreen
    ) : ObjectSelectionList.Entry<ModuleOptionEntry>() {
        override fun render(
            guiGraphics: GuiGraphics,
            index: Int,
            rowTop: Int,
            rowLeft: Int,
            rowWidth: Int,
            itemHeight: Int,
            xMouse: Int,
            yMouse: Int,
            hovered: Boolean,
            partialTick: Float
        ) {
            val u: Int = 19
            val v: Int = 205
            val width: Int = 148
            val height: Int = 12

            // Picks one of four stacked 12-pixel row states: 0 idle, 1 hovered, 2 focused, 3
            // focused and hovered; a focused, hovered row gives an offset of 36.
            val yTextureOffset = 12 * (when {
                !isFocused -> if (hovered) 1 else 0
                isFocused && hovered -> 3
                else -> 2
            })

            guiGraphics.blit(
                BiboInventoryScreen.GUI_TEXTURE,
                rowLeft,
                rowTop,
                u,
                v + yTextureOffset,
                width,
                height,
            )
            guiGraphics.drawString(
                minecraft.font,
                title,
                rowLeft + 3,
                rowTop + 2,
                0xEDE8B4,
            )
        }

        /**
         * Only a click inside this row updates the selection and sends the button click; with no
         * game mode, the selection still changes but nothing is sent.
         */
        override fun mouseClicked(x: Double, y: Double, button: Int): Boolean {
            val clicked = isMouseOver(x, y)

            if (clicked) {
                biboInventoryScreen.selectedOption = clickId
                minecraft.gameMode?.handleInventoryButtonClick(containerId, clickId)
            }

            return clicked
        }

        override fun getNarration(): Component {
            return Component.literal("Module Option")
        }
    }
}
