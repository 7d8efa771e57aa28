package org.bukkit.command;

// Bukkit stand-in
@lombok.Value
public class Command {
	String name;
}
