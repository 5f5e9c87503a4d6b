// Stand-in for the Minecraft 1.7.10 (v1_7_R4) chat component.
package net.minecraft.server.v1_7_R4;

import net.md_5.bungee.api.chat.BaseComponent;

public class IChatBaseComponent {
    final BaseComponent[] components;

    IChatBaseComponent(BaseComponent[] components) {
        this.components = components;
    }
}
