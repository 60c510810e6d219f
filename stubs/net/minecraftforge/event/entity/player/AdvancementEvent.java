// Stand-in for Forge's AdvancementEvent (earned, and progress granted or revoked).
package net.minecraftforge.event.entity.player;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.world.entity.player.Player;

public class AdvancementEvent extends PlayerEvent {
    private final Advancement advancement;

    public AdvancementEvent(Player player, Advancement advancement) {
        super(player);
        this.advancement = advancement;
    }

    public Advancement getAdvancement() {
        return advancement;
    }

    public static class AdvancementEarnEvent extends AdvancementEvent {
        public AdvancementEarnEvent(Player player, Advancement advancement) {
            super(player, advancement);
        }
    }

    public static class AdvancementProgressEvent extends AdvancementEvent {
        /**
         * Forge's ProgressType also has GRANT; this stub has only REVOKE.
         */
        public enum ProgressType { REVOKE }

        private final ProgressType progressType;

        /**
         * The progress and criterionName arguments are dropped here, while Forge keeps them for
         * its getters.
         */
        public AdvancementProgressEvent(Player player, Advancement advancement, AdvancementProgress progress,
                                        String criterionName, ProgressType progressType) {
            super(player, advancement);
            this.progressType = progressType;
        }

        public ProgressType getProgressType() {
            return progressType;
        }
    }
}
