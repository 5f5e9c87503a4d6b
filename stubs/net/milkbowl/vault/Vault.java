// Stand-in for the Vault plug-in, with an in-memory economy, chat and permissions plug-in behind it.
package net.milkbowl.vault;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {
    @Override
    public void onEnable() {
        ServicesManager services = getServer().getServicesManager();
        services.register(Economy.class, new Economy());
        services.register(Chat.class, new Chat());
        services.register(Permission.class, new Permission());
    }
}
