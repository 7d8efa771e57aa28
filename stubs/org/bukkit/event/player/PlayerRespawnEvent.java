package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

// Bukkit stand-in
@lombok.Value
public class PlayerRespawnEvent {
	Player player;
	/**
	 * No setter here; Bukkit's lets handlers change it.
	 */
	Location respawnLocation;
}
