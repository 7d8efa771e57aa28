package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityArmorStand;
import org.bukkit.entity.ArmorStand;

// CraftBukkit stand-in
@lombok.Getter @lombok.ToString(callSuper = true)
public class CraftArmorStand extends ArmorStand {
	/**
	 * Unlike CraftBukkit, stand setters never reach this handle.
	 */
	final EntityArmorStand handle = new EntityArmorStand();
}
