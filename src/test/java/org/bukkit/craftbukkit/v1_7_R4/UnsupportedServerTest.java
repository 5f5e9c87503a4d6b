/*
 * Calls the inherited start with Vault, then checks that the plug-in's logger got the
 * incompatibility line and that the plug-in is disabled afterwards, even though the plugin manager
 * set it enabled.
 */
package org.bukkit.craftbukkit.v1_7_R4;

import static org.junit.jupiter.api.Assertions.*;

import com.sydavex.bountiful.BountifulLibraryTest;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.craftbukkit.v1_16_R2.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

/** This test is itself a stand-in server whose package names v1_7_R4, a version onEnable refuses. */
class UnsupportedServerTest extends CraftServer {
    @Test
    void refusesTheVersionAndEndsDisabled() throws Exception {
        List<String> log = BountifulLibraryTest.capture(Logger.getLogger("BountifulLibrary"));
        // start hands back the plug-in after enablePlugin, so a false isEnabled means it was
        // switched off once enabling had begun.
        JavaPlugin plugin = start(true);
        assertTrue(log.contains("SEVERE The server version is not compatible with BountifulLibrary!"));
        assertFalse(plugin.isEnabled());
    }
}
