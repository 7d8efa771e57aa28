package org.bukkit;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArmorStand;
import org.bukkit.entity.*;

// Bukkit stand-in
public class World extends java.util.ArrayList<ArmorStand> {
	/**
	 * The type is ignored; every spawn gives an armor stand.
	 */
	public ArmorStand spawnEntity(Location location, EntityType type) {
		ArmorStand entity = new CraftArmorStand();
		entity.setLocation(location);
		add(entity);
		return entity;
	}
}
