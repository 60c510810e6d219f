/*
 * Draws the droid from its GeckoLib model, then draws an exclamation mark item above it. The mark
 * is drawn only when the local player owns that droid and its warning flag is set. It is
 * positioned above the head, turned to face the camera and drawn at half size.
 */
package net.elmevan.immortaldroid.client.renderer.entity

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.player.LocalPlayer
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.ItemRenderer
import net.minecraft.client.renderer.texture.OverlayTexture
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemDisplayContext
import net.elmevan.immortaldroid.entity.DroidEntity
import net.elmevan.immortaldroid.item.ModItems
import software.bernie.geckolib.model.DefaultedEntityGeoModel
import software.bernie.geckolib.renderer.GeoEntityRenderer

class DroidEntityRenderer(renderManager: EntityRendererProvider.Context)
    : GeoEntityRenderer<DroidEntity>(
    renderManager,
    DefaultedEntityGeoModel(ResourceLocation("immortaldroid", "droid"))
) {
    private val itemRenderer: ItemRenderer = renderManager.itemRenderer
    /**
     * Resolved lazily on first render, so the client is not looked up while the renderer is being
     * constructed.
     */
    private val client: Minecraft by lazy { Minecraft.getInstance() }

    override fun render(
        entity: DroidEntity,
        entityYaw: Float,
        partialTick: Float,
        poseStack: PoseStack,
        bufferSource: MultiBufferSource,
        packedLight: Int
    ) {
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight)

        val player: LocalPlayer? = client.player

        // With no local player the safe call gives null and the check fails; the mark is shown
        // only to the owner.
        if (player?.uuid != null && player.uuid == entity.ownerUUID && entity.warning) {
            val scaleFactor = 0.5f

            // The push and pop pair keeps these translate, rotate and scale steps from leaking
            // into later rendering.
            poseStack.pushPose()
            // Offsets 0.3 blocks above the top of the bounding box.
            poseStack.translate(0.0, entity.bbHeight + 0.3, 0.0)
            // Applying the camera orientation turns the item to face the viewer.
            poseStack.mulPose(entityRenderDispatcher.cameraOrientation())
            poseStack.scale(scaleFactor, scaleFactor, scaleFactor)

            itemRenderer.renderStatic(
                ModItems.exclamationMarkItem.get().defaultInstance,
                ItemDisplayContext.NONE,
                packedLight,
                OverlayTexture.NO_OVERLAY, poseStack,
                bufferSource,
                entity.level(),
                entity.blockPosition().asLong().toInt()
            )

            poseStack.popPose()
        }
    }
}
