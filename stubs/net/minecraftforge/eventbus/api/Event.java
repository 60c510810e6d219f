// Stand-in for Forge's Event (base of every event).
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    /**
     * Always false, since this stub has no setCanceled.
     */
    public boolean isCanceled() {
        return canceled;
    }
}
