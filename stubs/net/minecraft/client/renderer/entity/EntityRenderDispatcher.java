// Stand-in for Minecraft's EntityRenderDispatcher (only the camera's orientation: none).
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public Quaternionf cameraOrientation() {
        // Always the identity rotation; Minecraft gives the camera's.
        return new Quaternionf();
    }
}
