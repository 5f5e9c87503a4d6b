// Stand-in for the Minecraft 1.7.10 (v1_7_R4) chat packet: 0 chat, 1 system, 2 action bar.
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutChat {
    final IChatBaseComponent component;
    final int type;

    public PacketPlayOutChat(IChatBaseComponent component, int type) {
        this.component = component;
        this.type = type;
    }
}
