// Stand-in for GeckoLib's DefaultedEntityGeoModel (GeckoLib's default entity asset paths for one name).
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation asset;

    public DefaultedEntityGeoModel(ResourceLocation assetSubpath) {
        this.asset = assetSubpath;
    }

    private ResourceLocation path(String folder, String extension) {
        return new ResourceLocation(asset.getNamespace(), folder + "/entity/" + asset.getPath() + extension);
    }

    public ResourceLocation getModelResource(T animatable) {
        return path("geo", ".geo.json");
    }

    public ResourceLocation getTextureResource(T animatable) {
        return path("textures", ".png");
    }

    public ResourceLocation getAnimationResource(T animatable) {
        return path("animations", ".animation.json");
    }
}
