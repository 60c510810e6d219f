// Stand-in for GeckoLib's GeoEntityRenderer (render needs the model's files on the classpath and draws nothing).
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    private final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // This only checks that the model, animation and texture files exist on the classpath,
        // throwing if one is missing, and draws nothing, unlike GeckoLib, which renders the model.
        for (ResourceLocation file : new ResourceLocation[] {model.getModelResource(entity),
                model.getAnimationResource(entity), model.getTextureResource(entity)}) {
            if (GeoEntityRenderer.class.getResource("/assets/" + file.getNamespace() + "/" + file.getPath()) == null) {
                throw new IllegalStateException("Unable to find resource: " + file);
            }
        }
    }
}
