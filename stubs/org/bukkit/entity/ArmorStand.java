package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

// Bukkit stand-in
@lombok.Getter @lombok.Setter @lombok.ToString
public class ArmorStand {
	Location location;
	boolean removed;
	ItemStack helmet;
	EulerAngle headPose = new EulerAngle(0, 0, 0);
	boolean small, visible = true, gravity, arms, basePlate;
	int noDamageTicks;

	public void teleport(Location to) {
		location = to;
	}

	public void remove() {
		// Only flags it here; Bukkit also takes it out of the world.
		removed = true;
	}
}
