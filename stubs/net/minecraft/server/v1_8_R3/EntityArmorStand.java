package net.minecraft.server.v1_8_R3;

// Minecraft stand-in
@lombok.ToString
public class EntityArmorStand {
	/**
	 * Only Marker goes to and from the tag here, while the game's armor stand also stores its
	 * other flags and pose.
	 */
	boolean marker;

	public void c(NBTTagCompound tag) {
		tag.put("Marker", marker);
	}

	public void f(NBTTagCompound tag) {
		marker = tag.get("Marker");
	}
}
