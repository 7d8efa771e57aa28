package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;

// Bukkit stand-in
@lombok.Getter @lombok.Setter @lombok.ToString(callSuper = true)
public class PlayerInventory extends ArrayList<ItemStack> {
	ItemStack itemInHand = new ItemStack(Material.AIR);

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			// Caps at 35 items and never stacks, unlike Bukkit.
			if (size() < 35) add(items[i]); else left.put(i, items[i]);
		}
		return left;
	}
}
