package org.bukkit.configuration.file;

import java.io.*;
import org.yaml.snakeyaml.Yaml;

// Bukkit stand-in
public class FileConfiguration extends java.util.LinkedHashMap<String, Object> {
	public boolean contains(String path) {
		return containsKey(path);
	}

	public void set(String path, Object value) {
		put(path, value);
	}

	public String getString(String path) {
		return (String) get(path);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public double getDouble(String path) {
		// A missing key throws here; Bukkit returns 0.
		return ((Number) get(path)).doubleValue();
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		java.nio.file.Files.write(file.toPath(), new Yaml().dumpAsMap(this).getBytes());
	}
}
