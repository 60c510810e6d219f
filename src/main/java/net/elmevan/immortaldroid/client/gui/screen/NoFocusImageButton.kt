/*
 * An image button whose focus check always returns false, so only hovering, not focus, shifts its
 * texture down by the button's height.
 */
package net.elmevan.immortaldroid.client.gui.screen

import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.components.ImageButton
import net.minecraft.resources.ResourceLocation

class NoFocusImageButton(
    x: Int, y: Int,
    width: Int, height: Int,
    xTexture: Int, yTexture: Int,
    texture: ResourceLocation,
    onPress: Button.OnPress
) : ImageButton(x, y, width, height, xTexture, yTexture, height, texture, onPress) {
    override fun isFocused(): Boolean {
        return false
    }
}
