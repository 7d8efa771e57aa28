package org.bukkit.plugin.java;

import org.bukkit.command.*;

// Bukkit stand-in
@lombok.Getter @lombok.Setter
public abstract class JavaPlugin {
	java.io.File dataFolder;

	/**
	 * Abstract here; Bukkit's versions have empty defaults.
	 */
	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
