// Stand-in for Minecraft's GameEvent (a named world event; the game's vibration system is left out).
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
    public static final GameEvent f_157806_ = new GameEvent("eat");
}
