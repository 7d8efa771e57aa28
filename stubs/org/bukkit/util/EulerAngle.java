package org.bukkit.util;

// Bukkit stand-in
@lombok.Value
public class EulerAngle {
	double x, y, z;

	public EulerAngle setX(double x) {
		return new EulerAngle(x, y, z);
	}

	public EulerAngle setZ(double z) {
		// Ignores z here; Bukkit's uses it.
		return new EulerAngle(x, y, z);
	}
}
