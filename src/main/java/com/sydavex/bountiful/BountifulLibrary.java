/*
 * Bukkit plugin that gives other code one static entry point for version-dependent client effects,
 * Vault economy, chat and permission lookups, clickable chat messages and BungeeCord server
 * switching. Loading stores the singleton, creates the logger and opens the outgoing BungeeCord
 * channel. Enabling first looks up the Vault services, then matches the server's package version
 * token against a fixed list: an unknown token disables the plugin, and a known one gets its
 * matching Compatibility implementation. The static effect methods pass through to that
 * implementation, so they work only after a successful enable.
 */
package com.sydavex.bountiful;

import com.sydavex.bountiful.compatibility.Compatibility;
import com.sydavex.bountiful.compatibility.v1_10_R1;
import com.sydavex.bountiful.compatibility.v1_11_R1;
import com.sydavex.bountiful.compatibility.v1_12_R1;
import com.sydavex.bountiful.compatibility.v1_13_R1;
import com.sydavex.bountiful.compatibility.v1_13_R2;
import com.sydavex.bountiful.compatibility.v1_14_R1;
import com.sydavex.bountiful.compatibility.v1_15_R1;
import com.sydavex.bountiful.compatibility.v1_16_R1;
import com.sydavex.bountiful.compatibility.v1_16_R2;
import com.sydavex.bountiful.compatibility.v1_8_R1;
import com.sydavex.bountiful.compatibility.v1_8_R2;
import com.sydavex.bountiful.compatibility.v1_8_R3;
import com.sydavex.bountiful.compatibility.v1_9_R1;
import com.sydavex.bountiful.compatibility.v1_9_R2;
import com.sydavex.bountiful.utilities.Colorize;
import com.sydavex.bountiful.utilities.ILogger;
import com.sydavex.bountiful.utilities.ILoggerFormat;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BountifulLibrary extends JavaPlugin {
	/**
	 * Assigned in onLoad; every static helper reads through it, so calls made before this plugin
	 * loads find null here.
	 */
	private static BountifulLibrary instance;
	
	/**
	 * Chosen once by setupCompatibility and left null when the version check disables the plugin.
	 */
	private Compatibility compatibility;
	private ILogger logger;
	
	/**
	 * Static Vault providers; each stays null unless setupVault finds a registration, and the
	 * lookup methods below return "" or 0.0 in that case.
	 */
	private static Economy economy = null;
	private static Chat chat = null;
	private static Permission permission = null;
	
	@Override
	public void onLoad()
	{
		instance = this;
		logger = new ILogger();
		// Bukkit only sends plugin messages on registered channels, so connectToBungeeServer
		// depends on this registration.
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
	}

	@Override
	public void onEnable() 
	{		
		// Runs before the version check, so the Vault fields are filled even if the plugin is then
		// disabled.
		loadVault();
		
		// Each token listed here must also have a branch in setupCompatibility; keep the two lists
		// in step, or compatibility stays null for an accepted version.
		if(!(getVersion().equals("v1_8_R1") || getVersion().equals("v1_8_R2") || getVersion().equals("v1_8_R3") || getVersion().equals("v1_9_R1") || getVersion().equals("v1_9_R2") || getVersion().equals("v1_10_R1")
				|| getVersion().equals("v1_11_R1") || getVersion().equals("v1_12_R1") || getVersion().equals("v1_13_R1") || getVersion().equals("v1_13_R2") || getVersion().equals("v1_14_R1") 
				|| getVersion().equals("v1_15_R1") || getVersion().equals("v1_16_R1") || getVersion().equals("v1_16_R2"))) 
		{
			ILogger.severe("The server version is not compatible with BountifulLibrary!");
			Bukkit.getPluginManager().disablePlugin(this);
		}
		else 
		{
			// Only reached with a listed token, so one branch of setupCompatibility matches and
			// compatibility is set.
			setupCompatibility();
			new ILoggerFormat("------------------------------------------------------",
					getDescription().getName()+" "+getDescription().getVersion()+" is loading...",
					"[server: "+getServer().getVersion()+"]",
					"instance by DevNova.",
					"Initializing module "+getVersion());
		}
	}

	@Override
	public void onDisable()
	{

	}

	public static BountifulLibrary getInstance()
	{
		return instance;
	}
	
	public static ILogger getLog() 
	{
		return instance.logger;
	}
	
	/**
	 * Takes the text after the last dot of the running server class's package, e.g.
	 * org.bukkit.craftbukkit.v1_16_R2 gives "v1_16_R2"; it is recomputed on every call.
	 */
	public static String getVersion() 
	{
		String packg = Bukkit.getServer().getClass().getPackage().getName();
		return packg.substring(packg.lastIndexOf('.') + 1);
	}
	
	/**
	 * This and the following effect methods only pass through to compatibility, so they need the
	 * plugin enabled on a supported version.
	 */
	public static int getPing(Player p) {
		return instance.compatibility.getPing(p);
	}

	public static void addEntityGlow(Entity e) {
		instance.compatibility.addEntityGlow(e);
	}
	
	public static void removeEntityGlow(Entity e) {
		instance.compatibility.removeEntityGlow(e);
	}

	public static void sendTablist(Player player, String header, String footer) 
	{ 
		instance.compatibility.sendTablist(player, header, footer);
	}


	public static void sendTitle(Player player, int fadein, int stay, int fadeout, String title, String subTitle) 
	{ 
		instance.compatibility.sendTitle(player, fadein, stay, fadeout, title, subTitle);
	}

	public static void sendActionBar(Player player, String message) {
		instance.compatibility.sendActionBar(player, message);		
	}

	public static void sendParticles(World world, String particleName, float x, float y, float z, float xOffset, float yOffset, float zOffset, float speed, int amount){
		instance.compatibility.sendParticles(world, particleName, x, y, z, xOffset, yOffset, zOffset, speed, amount);
	}
	
	public static void clearTitle(Player player)
	{
		// Clears by sending an empty title and subtitle with zero fade and stay times through the
		// normal title path.
		instance.compatibility.sendTitle(player, 0, 0, 0, "", "");
	}
	
	public static String getPlayerPrefix(Player player) {
		// Empty string when Vault is missing or no Chat provider is registered.
		if(chat == null) return "";
		return chat.getPlayerPrefix(player);
	}
	
	public static String getPlayerSuffix(Player player) {
		if(chat == null) return "";
		return chat.getPlayerSuffix(player);
	}
	
	public static Double getBalance(Player p) {
		// Returns a boxed 0.0 when no Economy provider is registered, so callers cannot tell this
		// apart from a real zero balance.
		if(economy == null) return 0.0;
		return economy.getBalance(p);
		}
	
	public static Double getBalance(OfflinePlayer p) {
		if(economy == null) return 0.0;
		return economy.getBalance(p);
		}
	
	/**
	 * Needs a registered Economy provider, because unlike getBalance there is no fallback when
	 * economy is null; the same holds for the three methods after it.
	 */
	public static EconomyResponse withdrawPlayer(Player p, double value) {
		return economy.withdrawPlayer(p, value);
	}
	
	public static EconomyResponse withdrawPlayer(OfflinePlayer p, double value) {
		return economy.withdrawPlayer(p, value);
	}
	
	public static EconomyResponse depositPlayer(Player p, double value) {
		return economy.depositPlayer(p, value);
	}
	
	public static EconomyResponse depositPlayer(OfflinePlayer p, double value) {
		return economy.depositPlayer(p, value);
	}
	
	public static String getPlayerGroup(Player player) {
		if(permission == null) return "";
		// Primary group only; returns "" when no Permission provider was found.
		return permission.getPrimaryGroup(player);
	}
	
	public static void ActionClick(Player player, String displayedMessage, String displayedCommand){
		
		// fromLegacyText splits the text at each legacy colour code, e.g. "§aHi §bthere" becomes
		// two components, so the event is set on every piece to make the whole line respond.
		BaseComponent[] message = TextComponent.fromLegacyText(displayedMessage);
		ClickEvent click = new ClickEvent(ClickEvent.Action.RUN_COMMAND, displayedCommand);
		for(BaseComponent msg: message) {
			msg.setClickEvent(click);
		}
		player.spigot().sendMessage(message);
	}
	
	public static void ActionDouble(Player player, String displayedMessage, String displayedHover, String displayedCommand){
		BaseComponent[] message = TextComponent.fromLegacyText(displayedMessage);
		// One hover event is shared by all pieces, and the click event is added in a second pass,
		// so the same text both shows the hover and runs the command.
		HoverEvent hover = new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(displayedHover).create());
		for(BaseComponent msg: message) {
			msg.setHoverEvent(hover);
		}
		ClickEvent click = new ClickEvent(ClickEvent.Action.RUN_COMMAND, displayedCommand);
		for(BaseComponent msg: message) {
			msg.setClickEvent(click);
		}
		player.spigot().sendMessage(message);
	}
	
	public static void ActionHover(Player player, String displayedMessage, String displayedHover)
	{
		BaseComponent[] message = TextComponent.fromLegacyText(displayedMessage);
		HoverEvent hover = new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(displayedHover).create());
		for(BaseComponent msg: message) {
			msg.setHoverEvent(hover);
		}
		player.spigot().sendMessage(message);
	}
	
	public static void ActionUrl(Player player, String displayedMessage, String displayedUrl)
	{
		BaseComponent[] message = TextComponent.fromLegacyText(displayedMessage);
		// OPEN_URL makes the client offer to open the link rather than run a command.
		ClickEvent click = new ClickEvent(ClickEvent.Action.OPEN_URL, displayedUrl);
		for(BaseComponent msg: message) {
			msg.setClickEvent(click);
		}
		player.spigot().sendMessage(message);
	}
	
	public static boolean connectToBungeeServer(Player p, String server) {
		
		try {
            // An empty server name is rejected before any message is built; the player sees the
            // error text and false is returned.
            if (server.length() == 0) {
                p.sendMessage(Colorize.getColor("&cAn error has occurred, contact an Administrator!"));
            	return false;
            }
            
            ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(byteArray);
            // BungeeCord's message format is the "Connect" subchannel followed by the target
            // server name, each written as a length-prefixed UTF string.
            out.writeUTF("Connect");
            out.writeUTF(server);
            // True only means the message left through this player's connection, not that the
            // proxy found the server or moved the player.
            p.sendPluginMessage(instance, "BungeeCord", byteArray.toByteArray());
            return true;
		}
		catch(Exception e) {
			e.printStackTrace();
			p.sendMessage(Colorize.getColor("&cAn error has occurred, contact an Administrator!"));
			System.out.println("The Player " + p.getName() + ": could not connect to server " + server + ".");
			return false;
		}
	}
	
	/**
	 * Builds the implementation whose class name equals the version token and reports whether one
	 * was chosen.
	 */
	private boolean setupCompatibility()
	{		
        if (getVersion().equals("v1_8_R1")) compatibility = new v1_8_R1();
        else if (getVersion().equals("v1_8_R2")) compatibility = new v1_8_R2();
        else if (getVersion().equals("v1_8_R3")) compatibility = new v1_8_R3();
        else if (getVersion().equals("v1_9_R1")) compatibility = new v1_9_R1();
        else if (getVersion().equals("v1_9_R2")) compatibility = new v1_9_R2();
        else if (getVersion().equals("v1_10_R1")) compatibility = new v1_10_R1();
        else if (getVersion().equals("v1_11_R1")) compatibility = new v1_11_R1();
        else if (getVersion().equals("v1_12_R1")) compatibility = new v1_12_R1();
        else if (getVersion().equals("v1_13_R1")) compatibility = new v1_13_R1();
        else if (getVersion().equals("v1_13_R2")) compatibility = new v1_13_R2();
        else if (getVersion().equals("v1_14_R1")) compatibility = new v1_14_R1();
        else if (getVersion().equals("v1_15_R1")) compatibility = new v1_15_R1();
        else if (getVersion().equals("v1_16_R1")) compatibility = new v1_16_R1();
        else if (getVersion().equals("v1_16_R2")) compatibility = new v1_16_R2();
        if (compatibility != null) //Compatibility instance was found!
        {
            return true;
        }
        return false;
	}
	
	/**
	 * Send to console the message desired.
	 *
	 * @param message String that will be sent.
	 */
	private void sendLog(String message) {
		// Sends the text as-is to the server console.
		Bukkit.getConsoleSender().sendMessage(message);
	}
	
	private void loadVault() 
	{
		// Only checks that the Vault plugin is present; setupVault still looks up each service
		// provider separately.
		if (Bukkit.getServer().getPluginManager().getPlugin("Vault") != null) 
		{
            setupVault();
			ILogger.info("Successfully running the Vault dependency.");
        } 
		else 
		{
			ILogger.severe("Running the Vault dependency unsuccessfully.");
        }
	}
	
    private void setupVault() 
    {
    	ServicesManager servicesManager = Bukkit.getServicesManager();
    	// Each of the three services is optional, and a missing registration leaves its field
    	// null.
    	RegisteredServiceProvider<Economy> registeredServiceProviderEconomy = servicesManager.getRegistration(Economy.class);
    	if (registeredServiceProviderEconomy != null) economy = registeredServiceProviderEconomy.getProvider();
    	RegisteredServiceProvider<Chat> registeredServiceProviderChat = servicesManager.getRegistration(Chat.class);
    	if (registeredServiceProviderChat != null) chat = registeredServiceProviderChat.getProvider();
    	RegisteredServiceProvider<Permission> registeredServiceProviderPermission = servicesManager.getRegistration(Permission.class);
    	if (registeredServiceProviderPermission != null) permission = registeredServiceProviderPermission.getProvider();
    }
}
