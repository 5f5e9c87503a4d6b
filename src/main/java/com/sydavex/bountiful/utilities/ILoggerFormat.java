package com.sydavex.bountiful.utilities;

import java.util.logging.Level;

import org.bukkit.Bukkit;

/**
 * @title ILoggerFormat
 * @description This class prints a formatted message in console.
 */
public class ILoggerFormat {
	
	/**
	 * Constructor
	 * @param header {@link String} first and last line
	 * @param msgs {@link Object} {@link String}
	 */
    public ILoggerFormat(final String header, final Object... msgs) {
    	// Logging happens during construction. The object keeps no state, so creating one is the
    	// whole action.
    	this.logFormat(header, msgs);
    }
    
    /**
     * This prints a formatted message.
     * @param header {@link String} first and last line
     * @param msgs {@link Object} {@link String}
     */
    private void logFormat(final String header, final Object... msgs) {
    	  
    	if (header != null)
            Bukkit.getServer().getLogger().log(Level.INFO, this.prefix() + header);
    	  
    	if (msgs.length == 0) 
            Bukkit.getServer().getLogger().log(Level.INFO, this.prefix(),new Throwable().getStackTrace());
    	
    	for (final Object line : msgs) {
    		
    		// Every element must be non-null, since toString is called on it.
    		String newLine = line.toString();
    		int lineLength = line.toString().length();
    		
    		// Lines at least as long as the header are logged without padding.
    		if (header != null && header.length() > lineLength) { 
    			// Pad the line so it is centered under the header
    			int spaces = (header.length() - lineLength) / 2;
    			String tempSpaces = "";
    			
    			for(int spacePosition = 1; spacePosition <= spaces; spacePosition++) {
    				tempSpaces = tempSpaces + " ";
    			}
    			
    			newLine = tempSpaces + line.toString();
    		}
    		
            Bukkit.getServer().getLogger().log(
            		Level.INFO, this.prefix() + newLine, 
            		new Throwable().getStackTrace());
    	}
    	
    	// The header is logged again as a closing line, framing the messages.
    	if (header != null)
            Bukkit.getServer().getLogger().log(Level.INFO, this.prefix() + header);
    	  
    }
    
    /**
     * Returns the prefix for every logged line.
     * @return {@link String}
     */
    private String prefix() {
    	return "[BountifulLibrary] ";
    }

}
