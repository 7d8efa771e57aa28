package org.bukkit;

// Bukkit stand-in
public enum Material {
	AIR, BANNER, STONE
}
