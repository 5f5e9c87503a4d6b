/*
 * Implements the compatibility calls for servers built on the v1_7_R4 internals by casting each
 * Bukkit player to CraftPlayer to reach the underlying server player. getPing reads that player's
 * ping field, and sendActionBar wraps the message in a one-field JSON text object and sends it as
 * a chat packet over the player's connection.
 */
package com.sydavex.bountiful.compatibility;

import net.minecraft.server.v1_7_R4.ChatSerializer;
import net.minecraft.server.v1_7_R4.EntityPlayer;
import net.minecraft.server.v1_7_R4.IChatBaseComponent;
import net.minecraft.server.v1_7_R4.PacketPlayOutChat;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class v1_7_R4 implements Compatibility {
    @Override
    public int getPing(Player player) {
        // The cast throws ClassCastException for any Player that is not a CraftPlayer.
        CraftPlayer craftPlayer = (CraftPlayer)player;
        EntityPlayer entityPlayer = craftPlayer.getHandle();
        return entityPlayer.ping;
    }

    @Override
    public void addEntityGlow(Entity entity) {
    }

    @Override
    public void removeEntityGlow(Entity entity) {
    }

    @Override
    public void sendTablist(Player player, String header, String footer) {
    }

    @Override
    public void sendTitle(Player player, int fadein, int stay, int fadeout, String title, String subtitle) {
    }

    @Override
    public void sendActionBar(Player player, String message) {
        // Escape the message so it stays a single JSON string value
        String escapedMessage = String.valueOf(message).replace("\\", "\\\\").replace("\"", "\\\"");
        // Backslashes are doubled before quotes are escaped, so the escapes added for quotes are
        // not doubled again: a"b becomes a\"b inside {"text": "..."}. A null message arrives as
        // the text null.
        IChatBaseComponent chatBaseComponent =  ChatSerializer.a("{\"text\": \"" + escapedMessage + "\"}");
        PacketPlayOutChat packetPlayOutChat = new PacketPlayOutChat(chatBaseComponent, 2);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(packetPlayOutChat);
    }

    @Override
    public void sendParticles(World world, String effect, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float data, int amount) {
    }
}
