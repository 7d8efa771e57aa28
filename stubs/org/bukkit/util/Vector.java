package org.bukkit.util;

// Bukkit stand-in
@lombok.Value
public class Vector {
	double x, y, z;
}
