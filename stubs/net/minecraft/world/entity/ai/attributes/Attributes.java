// Stand-in for Minecraft's Attributes (the attributes the mod and the stand-in use).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22279_ = new Attribute(), MAX_HEALTH = new Attribute();
}
