// Stand-in for GeckoLib's AnimationController (its handler picks the animation; a triggered one plays first).
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private String triggeredAnimation;
    RawAnimation currentAnimation;

    public AnimationController(T animatable, String name, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public void tryTriggerAnimation(String animName) {
        if (triggerableAnimations.containsKey(animName)) triggeredAnimation = animName;
    }

    public String getTriggeredAnimation() {
        return triggeredAnimation;
    }

    // Stand-in for one animation tick: a pending triggered animation plays once, else the handler chooses.
    public RawAnimation process(AnimationState<T> state) {
        // A triggered animation is chosen for this single call and then forgotten, whereas
        // GeckoLib plays it to its end before the handler takes over again.
        if (triggeredAnimation != null) {
            currentAnimation = triggerableAnimations.get(triggeredAnimation);
            triggeredAnimation = null;
        } else {
            state.controller = this;
            if (handler.handle(state) == PlayState.STOP) currentAnimation = null;
        }
        return currentAnimation;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
