// Stand-in for Vault's Economy service: an in-memory balance per player.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.OfflinePlayer;

public class Economy {
    private final Map<OfflinePlayer, Double> balances = new HashMap<>();

    public double getBalance(OfflinePlayer player) {
        return balances.getOrDefault(player, 0.0);
    }

    /** Refuses a withdrawal beyond the balance and leaves the balance as it was. */
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player);
        if (amount > balance) {
            return new EconomyResponse(0, balance, ResponseType.FAILURE, "Insufficient funds");
        }
        double remaining = balance - amount;
        balances.put(player, remaining);
        return new EconomyResponse(amount, remaining, ResponseType.SUCCESS, null);
    }

    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player) + amount;
        balances.put(player, balance);
        return new EconomyResponse(amount, balance, ResponseType.SUCCESS, null);
    }
}
