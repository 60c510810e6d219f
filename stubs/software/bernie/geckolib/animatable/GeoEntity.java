// Stand-in for GeckoLib's GeoEntity (triggerAnim sets the named triggerable animation on the controller).
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    /**
     * Triggers only the local manager; GeckoLib also syncs server-side triggers.
     */
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManager().tryTriggerAnimation(controllerName, animName);
    }
}
