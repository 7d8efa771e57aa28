package org.bukkit;

// Bukkit stand-in
public enum ChatColor {
	GREEN;

	public String toString() {
		return "\u00a7a";
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Only lowercase codes match here; Bukkit also accepts uppercase ones and lowercases them.
		return text.replaceAll(altColorChar + "(?=[0-9a-fk-or])", "\u00a7");
	}
}
