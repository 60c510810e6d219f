// Stand-in for Minecraft's RenderSystem (no rendering here).
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /**
     * Empty here; Minecraft's turns off blending.
     */
    public static void disableBlend() {
    }
}
