/*
 * Starts the server without Vault and checks that the plug-in still enables, logs the severe line
 * and reads a balance of 0.0 and an empty prefix, suffix and group. The log is captured before
 * start so the line written during enabling is kept.
 */
package com.sydavex.bountiful;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.craftbukkit.v1_16_R2.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** A server without a plug-in named Vault; it runs in a JVM of its own. */
class WithoutVaultTest {
    @Test
    void logsTheSevereLineAndReadsEmptyValues() throws Exception {
        List<String> log = BountifulLibraryTest.capture(Logger.getLogger("BountifulLibrary"));
        assertTrue(new CraftServer().start(false).isEnabled());
        assertTrue(log.contains("SEVERE Running the Vault dependency unsuccessfully."));
        Player player = new Player("Steve");
        assertEquals(0.0, BountifulLibrary.getBalance(player));
        assertEquals("", BountifulLibrary.getPlayerPrefix(player) + BountifulLibrary.getPlayerSuffix(player) + BountifulLibrary.getPlayerGroup(player));
    }
}
