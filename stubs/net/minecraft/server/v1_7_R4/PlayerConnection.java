// Stand-in for the Minecraft 1.7.10 (v1_7_R4) server's connection to a player.
package net.minecraft.server.v1_7_R4;

import net.md_5.bungee.api.ChatMessageType;

import org.bukkit.entity.Player;

public class PlayerConnection {
    private final Player player;

    public PlayerConnection(Player player) {
        this.player = player;
    }

    /** Hands the chat packet to the player, at the position its type names. */
    public void sendPacket(PacketPlayOutChat packet) {
        player.spigot().sendMessage(ChatMessageType.values()[packet.type], packet.component.components);
    }
}
