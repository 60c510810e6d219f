// Stand-in for Minecraft's OverlayTexture (only the packed overlay coordinates for an untinted draw).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    // u 0 (no hurt flash) and v 10 (no white flash), packed as v << 16 | u.
    public static final int NO_OVERLAY = 10 << 16;
}
