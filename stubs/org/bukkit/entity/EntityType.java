package org.bukkit.entity;

// Bukkit stand-in
public enum EntityType {
	ARMOR_STAND
}
