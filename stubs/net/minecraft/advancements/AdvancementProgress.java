// Stand-in for Minecraft's AdvancementProgress (whether a player has done an advancement).
package net.minecraft.advancements;

public class AdvancementProgress {
    /**
     * A flag set by hand here; Minecraft's derives done from criteria.
     */
    private boolean done;

    public boolean isDone() { return done; }
    public void setDone(boolean done) { this.done = done; }
}
