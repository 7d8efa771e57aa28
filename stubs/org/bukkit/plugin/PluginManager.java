package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

// Bukkit stand-in
public class PluginManager extends ArrayList<Listener> {
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		add(listener);
	}

	public void callEvent(Object event) throws Exception {
		for (Listener listener : this) {
			for (Method method : listener.getClass().getMethods()) {
				// Exact-class match and no priorities; handler errors propagate instead of being
				// logged, unlike Bukkit.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
