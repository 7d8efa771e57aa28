package org.bukkit.command;

// Bukkit stand-in
public interface CommandSender {
	/**
	 * Unlike Bukkit's, only hasPermission exists here, so a lambda can be a sender.
	 */
	boolean hasPermission(String permission);
}
