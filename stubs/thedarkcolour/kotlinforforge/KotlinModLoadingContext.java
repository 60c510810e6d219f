// Stand-in for Kotlin for Forge's KotlinModLoadingContext (the mod bus of the mod being loaded; the start sets it).
package thedarkcolour.kotlinforforge;

import net.minecraftforge.eventbus.api.IEventBus;

public class KotlinModLoadingContext {
    private static KotlinModLoadingContext current;
    private final IEventBus kEventBus;

    public KotlinModLoadingContext(IEventBus modBus) {
        this.kEventBus = modBus;
    }

    /**
     * Null until set; Kotlin for Forge supplies it during loading.
     */
    public static KotlinModLoadingContext get() {
        return current;
    }

    public static void set(KotlinModLoadingContext context) {
        current = context;
    }

    public IEventBus getKEventBus() {
        return kEventBus;
    }
}
