// Stand-in for Minecraft's MenuProvider (a menu constructor with a title).
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface MenuProvider extends MenuConstructor {
    Component m_5446_();
}
