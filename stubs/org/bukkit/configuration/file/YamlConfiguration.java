package org.bukkit.configuration.file;

import java.io.*;
import org.yaml.snakeyaml.Yaml;

// Bukkit stand-in
public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = null;
		try (Reader reader = new FileReader(file)) {
			// Bad YAML throws here; Bukkit logs it instead.
			config = new Yaml().loadAs(reader, YamlConfiguration.class);
		} catch (IOException e) {
		}
		return config == null ? new YamlConfiguration() : config;
	}
}
