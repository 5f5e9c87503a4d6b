// Stand-in for the CraftBukkit server of Minecraft 1.16.3, whose package names the version
// v1_16_R2. It does the server's part in loading a plug-in and no more.
package org.bukkit.craftbukkit.v1_16_R2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer extends Server {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        new CraftServer().start(true);
    }

    /** Becomes Bukkit's server, enables the Vault stand-in if asked, then the plug-in of plugin.yml. */
    public JavaPlugin start(boolean withVault) throws Exception {
        Bukkit.setServer(this);
        if (withVault) {
            load(new ByteArrayInputStream("{name: Vault, version: 1.7.3, main: net.milkbowl.vault.Vault}".getBytes()));
        }
        return load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
    }

    private JavaPlugin load(InputStream pluginYml) throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(pluginYml);
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, Logger.getLogger(description.getName()));
        plugin.onLoad();
        getPluginManager().enablePlugin(plugin);
        return plugin;
    }
}
