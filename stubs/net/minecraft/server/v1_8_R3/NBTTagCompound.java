package net.minecraft.server.v1_8_R3;

// Minecraft stand-in
public class NBTTagCompound extends java.util.HashMap<String, Boolean> {
	/**
	 * A Boolean is stored here; Minecraft's compound stores booleans as byte tags.
	 */
	public void setBoolean(String key, boolean value) {
		put(key, value);
	}
}
