package org.bukkit.inventory;

import org.bukkit.Material;

// Bukkit stand-in
@lombok.Value
public class ItemStack {
	/**
	 * Only the material counts here, with no amount or meta.
	 */
	Material type;
}
