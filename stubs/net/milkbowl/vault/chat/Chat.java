// Stand-in for Vault's Chat service: an in-memory prefix and suffix per player.
package net.milkbowl.vault.chat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Chat {
    private final Map<Player, String> prefixes = new HashMap<>();
    private final Map<Player, String> suffixes = new HashMap<>();

    public String getPlayerPrefix(Player player) {
        // Gives null for a player never set here, where Vault's result depends on its provider.
        return prefixes.get(player);
    }

    public void setPlayerPrefix(Player player, String prefix) {
        prefixes.put(player, prefix);
    }

    public String getPlayerSuffix(Player player) {
        return suffixes.get(player);
    }

    public void setPlayerSuffix(Player player, String suffix) {
        suffixes.put(player, suffix);
    }
}
