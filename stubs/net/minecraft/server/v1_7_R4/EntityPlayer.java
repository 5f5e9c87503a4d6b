// Stand-in for the Minecraft 1.7.10 (v1_7_R4) server's player entity.
package net.minecraft.server.v1_7_R4;

import org.bukkit.entity.Player;

public class EntityPlayer {
    public int ping;
    public final PlayerConnection playerConnection;

    public EntityPlayer(Player player) {
        playerConnection = new PlayerConnection(player);
    }
}
