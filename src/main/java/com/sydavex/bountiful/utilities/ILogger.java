package com.sydavex.bountiful.utilities;

import com.sydavex.bountiful.BountifulLibrary;

import java.util.logging.Level;

/**
 * @title ILogger
 * @description This class print additional information in console
 */
public class ILogger {

	private static BountifulLibrary plugin;

	/**
	 * This sends a message about being turned off.
	 * @param msg Message.
	 */
	public static void off(String msg) {
		// Level.OFF has the highest value, Integer.MAX_VALUE, so this record passes any level
		// filter and is dropped only when the logger itself is set to OFF.
		BountifulLibrary.getInstance().getLogger().log(Level.OFF, msg);
	}
	
	/**
	 * This sends a message about being turned off.
	 * @param msg Message
	 * @param thrown An Exception.
	 */
	public static void off(String msg, Exception thrown) {
		// Same level rule as above, with the exception's stack trace attached to the record.
		BountifulLibrary.getInstance().getLogger().log(Level.OFF, msg, thrown);
	}
	
	/**
	 * This sends a message about being an error.
	 * @param msg Message.
	 */
	public static void severe(String msg) {
		// Every method depends on BountifulLibrary.getInstance() returning the plugin at the
		// moment of the call.
		BountifulLibrary.getInstance().getLogger().log(Level.SEVERE, msg);
	}
	
	/**
	 * This sends a message about being an error.
	 * @param msg Message
	 * @param thrown An Exception.
	 */
	public static void severe(String msg, Exception thrown) {
		BountifulLibrary.getInstance().getLogger().log(Level.SEVERE, msg, thrown);
	}
	
	/**
	 * This sends a message about being a warning.
	 * @param msg Message.
	 */
	public static void warning(String msg) {
		BountifulLibrary.getInstance().getLogger().log(Level.WARNING, msg);
	}
	
	/**
	 * This sends a message about being a warning.
	 * @param msg Message
	 * @param thrown An Exception.
	 */
	public static void warning(String msg, Exception thrown) {
		BountifulLibrary.getInstance().getLogger().log(Level.WARNING, msg, thrown);
	}
	
	/**
	 * This sends a message about being informed.
	 * @param msg Message.
	 */
	public static void info(String msg) {
		// A record is kept when its level value is at or above the logger's level. For example, an
		// INFO (800) logger keeps SEVERE (1000) and WARNING (900) but drops CONFIG (700).
		BountifulLibrary.getInstance().getLogger().log(Level.INFO, msg);
	}

	/**
	 * This sends a message about being informed.
	 * @param msg Message
	 * @param thrown An Exception.
	 */
	public static void info(String msg, Exception thrown) {
		BountifulLibrary.getInstance().getLogger().log(Level.INFO, msg, thrown);
	}
	
	/**
	 * This sends a message about being a config.
	 * @param msg Message.
	 */
	public static void config(String msg) {
		// CONFIG and the FINE, FINER and FINEST levels below it are dropped unless the logger's
		// level is lowered to admit them.
		BountifulLibrary.getInstance().getLogger().log(Level.CONFIG, msg);
	}	
	
	/**
	 * This sends a message about being a config.
	 * @param msg Message
	 * @param thrown An Exception.
	 */
	public static void config(String msg, Exception thrown) {
		BountifulLibrary.getInstance().getLogger().log(Level.CONFIG, msg, thrown);
	}
	

	/**
	 * This sends a message about being fine.
	 * @param msg Message.
	 */
	public static void fine(String msg) {
		BountifulLibrary.getInstance().getLogger().log(Level.FINE, msg);
	}
	
	/**
	 * This sends a message about being fine.
	 * @param msg Message
	 * @param thrown An Exception.
	 */
	public static void fine(String msg, Exception thrown) {
		BountifulLibrary.getInstance().getLogger().log(Level.FINE, msg, thrown);
	}
	
	/**
	 * This sends a message about being finer.
	 * @param msg Message.
	 */
	public static void finer(String msg) {
		BountifulLibrary.getInstance().getLogger().log(Level.FINER, msg);
	}	
	
	/**
	 * This sends a message about being finer.
	 * @param msg Message
	 * @param thrown An Exception.
	 */
	public static void finer(String msg, Exception thrown) {
		BountifulLibrary.getInstance().getLogger().log(Level.FINER, msg, thrown);
	}

	/**
	 * This sends a message about being finest.
	 * @param msg Message.
	 */
	public static void finest(String msg) {
		BountifulLibrary.getInstance().getLogger().log(Level.FINEST, msg);
	}

	/**
	 * This sends a message about being finest.
	 * @param msg Message
	 * @param thrown An Exception.
	 */
	public static void finest(String msg, Exception thrown) {
		BountifulLibrary.getInstance().getLogger().log(Level.FINEST, msg, thrown);
	}

	/**
	 * This sends a message about being all.
	 * @param msg Message.
	 */
	public static void all(String msg) {
		// Level.ALL is Integer.MIN_VALUE, so this record is kept only when the logger's own level
		// is ALL.
		BountifulLibrary.getInstance().getLogger().log(Level.ALL, msg);
	}

	/**
	 * This sends a message about being all.
	 * @param msg Message
	 * @param thrown An Exception.
	 */
	public static void all(String msg, Exception thrown) {
		BountifulLibrary.getInstance().getLogger().log(Level.ALL, msg, thrown);
	}

}
