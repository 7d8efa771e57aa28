package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Bukkit stand-in
@lombok.Value
public class PlayerQuitEvent {
	Player player;
}
