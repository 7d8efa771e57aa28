package org.bukkit;

import lombok.*;

// Bukkit stand-in
@Getter @AllArgsConstructor @ToString(exclude = "world")
public class Location {
	World world;
	double x, y, z;
	float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}
}
