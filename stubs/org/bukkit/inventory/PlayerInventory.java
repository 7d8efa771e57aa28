package org.bukkit.inventory;

import org.bukkit.Material;

// Bukkit stand-in
@lombok.Getter @lombok.Setter @lombok.ToString(callSuper = true)
public class PlayerInventory extends java.util.ArrayList<ItemStack> {
	ItemStack itemInHand = new ItemStack(Material.AIR);

	public void addItem(ItemStack... items) {
		java.util.Collections.addAll(this, items);
	}
}
