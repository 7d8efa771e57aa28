package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

// Bukkit stand-in
@lombok.Value
public class PlayerDeathEvent {
	Player entity;
	List<ItemStack> drops;
}
