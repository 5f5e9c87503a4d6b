// Stand-in for Vault's Permission service: in-memory groups, the first one a player joins primary.
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Permission {
    private final Map<Player, String> primaryGroups = new HashMap<>();

    public String getPrimaryGroup(Player player) {
        return primaryGroups.get(player);
    }

    public boolean playerAddGroup(Player player, String group) {
        primaryGroups.putIfAbsent(player, group);
        return true;
    }
}
