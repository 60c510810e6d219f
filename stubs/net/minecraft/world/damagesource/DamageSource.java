// Stand-in for Minecraft's DamageSource (the cause of damage; its name is not used here).
package net.minecraft.world.damagesource;

public class DamageSource {
    public DamageSource(String msgId) {}
}
