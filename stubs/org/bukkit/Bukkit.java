package org.bukkit;

// Bukkit stand-in
public class Bukkit {
	@lombok.Getter
	static Server server;
}
