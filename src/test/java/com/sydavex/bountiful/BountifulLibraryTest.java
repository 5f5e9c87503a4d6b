/*
 * Runs the library's static calls against one server started once for the whole class with Vault
 * enabled, then checks what each call left on a Player or World, in a Vault service or in a
 * captured log. Two handlers turn every record of the server's "Minecraft" logger and the
 * plug-in's "BountifulLibrary" logger into text lines. Tests that read a log only look at lines
 * added after they begin, because other tests share the same lists. The Vault services taken from
 * Bukkit's services manager are the objects the library reads, so a value set through them shows
 * up in its getters.
 */
package com.sydavex.bountiful;

import static org.junit.jupiter.api.Assertions.*;

import com.sydavex.bountiful.compatibility.v1_7_R4;
import com.sydavex.bountiful.utilities.Colorize;
import com.sydavex.bountiful.utilities.ILogger;
import com.sydavex.bountiful.utilities.ILoggerFormat;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R2.CraftServer;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The library's calls on the stand-in v1_16_R2 server with Vault, loaded as the start loads them. */
public class BountifulLibraryTest {
    private static final List<Logger> capturedLoggers = new ArrayList<>();
    /**
     * Static fields are set before the BeforeAll method runs, so the banner logged while the
     * plug-in enables sits in this list from index 0.
     */
    private static final List<String> serverLog = capture(Logger.getLogger("Minecraft"));
    private static final List<String> pluginLog = capture(Logger.getLogger("BountifulLibrary"));
    /**
     * Set once by start and shared by every test.
     */
    private static BountifulLibrary plugin;
    /**
     * Under JUnit's default per-method lifecycle each test gets a new Player, and the Vault maps
     * are keyed by the Player object, so balances, groups and prefixes start empty in every test.
     */
    private final Player player = new Player("Steve");

    /** Records "LEVEL message" and the message of any exception, at every level. */
    public static List<String> capture(Logger logger) {
        List<String> lines = new ArrayList<>();
        // Held, since the log manager keeps loggers only weakly and a new one would lack the handler
        capturedLoggers.add(logger);
        // Without ALL, records below the level inherited from the root logger (INFO by default)
        // would be dropped, and the CONFIG, FINE, FINER, FINEST and ALL lines checked below would
        // never arrive.
        logger.setLevel(Level.ALL);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord r) {
                // For example, a WARNING record "f" with an exception whose message is "cause"
                // becomes "WARNING f cause".
                lines.add(r.getLevel() + " " + r.getMessage() + (r.getThrown() == null ? "" : " " + r.getThrown().getMessage()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return lines;
    }

    @BeforeAll
    static void start() throws Exception {
        // With true, Vault is loaded and enabled first, so its services are registered before the
        // library's enabling looks for them.
        plugin = (BountifulLibrary) new CraftServer().start(true);
    }

    @Test
    void startRegistersTheChannelAndLogsTheBanner() {
        assertSame(plugin, BountifulLibrary.getInstance());
        assertTrue(plugin.isEnabled());
        assertTrue(plugin.getServer().getMessenger().isOutgoingChannelRegistered(plugin, "BungeeCord"));
        String header = "INFO [BountifulLibrary] ------------------------------------------------------";
        assertEquals(Arrays.asList(header, "BountifulLibrary 1.0.0 is loading...", "[server: stand-in (MC: 1.16.3)]",
                "instance by DevNova.", "Initializing module v1_16_R2", header),
                Arrays.asList(serverLog.get(0), serverLog.get(1).substring(24).trim(), serverLog.get(2).substring(24).trim(),
                        serverLog.get(3).substring(24).trim(), serverLog.get(4).substring(24).trim(), serverLog.get(5)));
    }

    @Test
    void vaultIsHooked() {
        assertTrue(pluginLog.contains("INFO Successfully running the Vault dependency."));
    }

    @Test
    void versionIsTheServerPackage() {
        // The server class is in package org.bukkit.craftbukkit.v1_16_R2, and the expected value
        // is that last package segment.
        assertEquals("v1_16_R2", BountifulLibrary.getVersion());
    }

    @Test
    void ping() {
        player.ping = 37;
        assertEquals(37, BountifulLibrary.getPing(player));
    }

    @Test
    void glow() {
        BountifulLibrary.addEntityGlow(player);
        assertTrue(player.isGlowing());
        BountifulLibrary.removeEntityGlow(player);
        assertFalse(player.isGlowing());
    }

    @Test
    void tablist() {
        BountifulLibrary.sendTablist(player, "Top", "Bottom");
        assertEquals("Top/Bottom", player.listHeader + "/" + player.listFooter);
    }

    @Test
    void titleThenClearTitle() {
        BountifulLibrary.sendTitle(player, 10, 70, 20, "Hello", "World");
        assertEquals("Hello/World", player.title + "/" + player.subtitle);
        assertArrayEquals(new int[] {10, 70, 20}, player.titleTimes);
        BountifulLibrary.clearTitle(player);
        // A clear shows up as two empty texts, so the joined result is just "/", with all three
        // times 0.
        assertEquals("/", player.title + "/" + player.subtitle);
        assertArrayEquals(new int[] {0, 0, 0}, player.titleTimes);
    }

    @Test
    void actionBar() {
        BountifulLibrary.sendActionBar(player, "\u00a7aReady \u00a7lnow");
        // Legacy text splits into one component per formatting run, and the second run keeps green
        // and adds bold. Writing it back therefore repeats §a before §l.
        assertEquals("\u00a7aReady \u00a7a\u00a7lnow", TextComponent.toLegacyText(player.actionBar));
    }

    @Test
    void particlesOfAKnownNameOnly() {
        World world = new World();
        // The float arguments arrive as doubles, so 1 prints as 1.0 and -3 as -3.0. Amount 8 heads
        // the record, and data 0.5 becomes the speed.
        BountifulLibrary.sendParticles(world, "FLAME", 1, 2.5f, -3, 0.5f, 0.25f, 0, 0.5f, 8);
        assertEquals(Arrays.asList("8 FLAME at 1.0 2.5 -3.0 offset 0.5 0.25 0.0 speed 0.5"), world.particles);
        assertThrows(IllegalArgumentException.class, () -> BountifulLibrary.sendParticles(world, "NO_SUCH", 0, 0, 0, 0, 0, 0, 0, 1));
        // The unknown name throws before anything is spawned, so the list still holds only the
        // first entry.
        assertEquals(1, world.particles.size());
    }

    @Test
    void prefixAndSuffixComeFromVaultChat() {
        // This is the same Chat instance the library queries, because Vault registered one object
        // per service.
        Chat chat = Bukkit.getServicesManager().getRegistration(Chat.class).getProvider();
        chat.setPlayerPrefix(player, "[Admin] ");
        chat.setPlayerSuffix(player, " *");
        assertEquals("[Admin] ", BountifulLibrary.getPlayerPrefix(player));
        assertEquals(" *", BountifulLibrary.getPlayerSuffix(player));
    }

    @Test
    void groupComesFromVaultPermission() {
        Bukkit.getServicesManager().getRegistration(Permission.class).getProvider().playerAddGroup(player, "builders");
        // The first group a player is added to becomes the primary group that the library reports.
        assertEquals("builders", BountifulLibrary.getPlayerGroup(player));
    }

    @Test
    void balance() {
        Bukkit.getServicesManager().getRegistration(Economy.class).getProvider().depositPlayer(player, 7.5);
        assertEquals(7.5, BountifulLibrary.getBalance(player));
        // Both overloads must agree, because the Player is also the OfflinePlayer key of the
        // balance map.
        assertEquals(7.5, BountifulLibrary.getBalance((OfflinePlayer) player));
    }

    @Test
    void payInAndOutButNotBeyondTheBalance() {
        OfflinePlayer offline = player;
        assertEquals(30.0, BountifulLibrary.depositPlayer(player, 30).balance);
        assertEquals(ResponseType.SUCCESS, BountifulLibrary.depositPlayer(offline, 12.5).type);
        assertEquals(32.5, BountifulLibrary.withdrawPlayer(player, 10).balance);
        assertEquals(30.0, BountifulLibrary.withdrawPlayer(offline, 2.5).balance);
        EconomyResponse refused = BountifulLibrary.withdrawPlayer(player, 45);
        assertEquals(ResponseType.FAILURE, refused.type);
        // Traced on one balance, since offline is the same object: 0 + 30 = 30, + 12.5 = 42.5, -
        // 10 = 32.5, - 2.5 = 30. A withdrawal of 45 is more than 30, so it is refused and the
        // balance stays 30.
        assertEquals(30.0, BountifulLibrary.getBalance(offline));
    }

    @Test
    void clickableChatCarriesTheEventsOnEveryColourRun() {
        BountifulLibrary.ActionClick(player, "\u00a7aYes \u00a7bplease", "/yes");
        BountifulLibrary.ActionHover(player, "\u00a7aYes \u00a7bplease", "Tip");
        BountifulLibrary.ActionDouble(player, "\u00a7aYes \u00a7bplease", "Both", "/both");
        BountifulLibrary.ActionUrl(player, "\u00a7aYes \u00a7bplease", "https://example.org");
        for (BaseComponent[] message : player.chat) {
            assertEquals("\u00a7aYes \u00a7bplease", TextComponent.toLegacyText(message));
        }
        // Each message splits into two runs, "§aYes " and "§bplease". Index 1 is the second run,
        // which shows that the events were attached beyond the first run too.
        BaseComponent click = player.chat.get(0)[1], hover = player.chat.get(1)[1], both = player.chat.get(2)[1], url = player.chat.get(3)[1];
        // A plain click carries no hover, and a plain hover carries no click, which the null
        // checks below confirm.
        assertEquals(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/yes"), click.getClickEvent());
        assertNull(click.getHoverEvent());
        assertEquals("Tip", TextComponent.toPlainText(hover.getHoverEvent().getValue()));
        assertNull(hover.getClickEvent());
        assertEquals("Both", TextComponent.toPlainText(both.getHoverEvent().getValue()));
        assertEquals(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/both"), both.getClickEvent());
        assertEquals(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://example.org"), url.getClickEvent());
    }

    @Test
    void connectToBungeeServerSendsConnectOrRefusesAnEmptyName() throws IOException {
        assertTrue(BountifulLibrary.connectToBungeeServer(player, "lobby"));
        // readUTF reads the length-prefixed strings that DataOutputStream.writeUTF writes, in
        // order: the subchannel "Connect", then the server name.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(player.pluginMessages.get("BungeeCord").get(0)));
        assertEquals("Connect", in.readUTF());
        assertEquals("lobby", in.readUTF());
        assertFalse(BountifulLibrary.connectToBungeeServer(player, ""));
        assertEquals(Arrays.asList("\u00a7cAn error has occurred, contact an Administrator!"), player.messages);
        // The empty name got the red error text and sent no second plugin message, so the channel
        // still holds one.
        assertEquals(1, player.pluginMessages.get("BungeeCord").size());
    }

    @Test
    void colorizeTranslatesOnlyValidCodesButTheConsoleEveryAmpersand() {
        // Only a valid code after & turns into §: &a and &r do, &z and a lone & stay as they are.
        assertEquals("\u00a7aGo &z & \u00a7r", Colorize.getColor("&aGo &z & &r"));
        // The console form replaces every &, even before z or D, which is why "R&D" becomes "R§D".
        assertEquals("\u00a7aGo \u00a7z R\u00a7D", Colorize.getColorConsole("&aGo &z R&D"));
    }

    @Test
    void iLoggerLogsAtEachLevelThroughThePluginLogger() {
        assertNotNull(BountifulLibrary.getLog());
        int from = pluginLog.size();
        Exception e = new Exception("cause");
        ILogger.off("a");
        ILogger.off("b", e);
        ILogger.severe("c");
        ILogger.severe("d", e);
        ILogger.warning("e");
        ILogger.warning("f", e);
        ILogger.info("g");
        ILogger.info("h", e);
        ILogger.config("i");
        ILogger.config("j", e);
        ILogger.fine("k");
        ILogger.fine("l", e);
        ILogger.finer("m");
        ILogger.finer("n", e);
        ILogger.finest("o");
        ILogger.finest("p", e);
        ILogger.all("q");
        ILogger.all("r", e);
        // Each of the nine levels is logged once bare and once with an exception. OFF and ALL come
        // through because capture set the logger to ALL.
        assertEquals(Arrays.asList("OFF a", "OFF b cause", "SEVERE c", "SEVERE d cause", "WARNING e", "WARNING f cause",
                "INFO g", "INFO h cause", "CONFIG i", "CONFIG j cause", "FINE k", "FINE l cause", "FINER m", "FINER n cause",
                "FINEST o", "FINEST p cause", "ALL q", "ALL r cause"), pluginLog.subList(from, pluginLog.size()));
    }

    @Test
    void iLoggerFormatCentresShorterLinesBetweenTwoHeaders() {
        int from = serverLog.size();
        new ILoggerFormat("----------", "ab", "longer than it");
        // "ab" gets 4 spaces, half the 8 characters by which it falls short of the 10-character
        // header. "longer than it" has 14 characters, so it is printed as it is.
        assertEquals(Arrays.asList("INFO [BountifulLibrary] ----------", "INFO [BountifulLibrary]     ab",
                "INFO [BountifulLibrary] longer than it", "INFO [BountifulLibrary] ----------"), serverLog.subList(from, serverLog.size()));
    }

    @Test
    void v1_7_R4PingAndActionBarKeepQuotesAndBackslashes() {
        CraftPlayer old = new CraftPlayer("Alex");
        old.getHandle().ping = 120;
        v1_7_R4 compatibility = new v1_7_R4();
        // Player.ping is still 0 here, so 120 can only come from the server-side handle.
        assertEquals(120, compatibility.getPing(old));
        compatibility.sendActionBar(old, "say \"hi\" C:\\dir\\");
        // Sent through JSON, the quotes and backslashes have to be escaped, or the text would not
        // read back the same.
        assertEquals("say \"hi\" C:\\dir\\", TextComponent.toPlainText(old.actionBar));
    }
}
