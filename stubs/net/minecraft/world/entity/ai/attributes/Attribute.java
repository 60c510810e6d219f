// Stand-in for Minecraft's Attribute (a named mob property such as max health).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
