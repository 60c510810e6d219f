// Stand-in for Minecraft's MultiBufferSource (nothing is drawn, so it has no buffers).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
