package com.sydavex.bountiful.utilities;

import org.bukkit.ChatColor;

/**
 * @title Colorize
 * @description This class colorizes messages
 */
public class Colorize {
    /**
     * Creates a set of color codes in game
     * @param message anything string
     * @return message with color codes
     */
    public static String getColor(String message) {
        // Only an ampersand followed by a valid color code character is translated.
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    /**
     * Creates a set of color codes in console
     * @param message anything string
     * @return message with color codes
     */
    public static String getColorConsole(String message)  {
        // Every ampersand is replaced, e.g. "R&D" becomes "R§D". A null message throws
        // NullPointerException.
        return message.replaceAll("&", "§");
    }
}
