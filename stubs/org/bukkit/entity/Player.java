package org.bukkit.entity;

import java.util.HashSet;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.util.Vector;

// Bukkit stand-in
@lombok.Getter @lombok.Setter @lombok.RequiredArgsConstructor @lombok.ToString
public class Player implements CommandSender {
	final String name;
	Location location = new Location(Bukkit.getServer().world, 0, 64, 0);
	final PlayerInventory inventory = new PlayerInventory();
	final HashSet<String> permissions = new HashSet<>();
	Vector velocity;

	public World getWorld() {
		return location.getWorld();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item == null ? new ItemStack(Material.AIR) : item);
	}

	public void sendMessage(String message) {
		// Messages are printed as "name sees: text", which the tests read.
		System.out.println(name + " sees: " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
}
