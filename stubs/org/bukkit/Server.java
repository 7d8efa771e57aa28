package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

// Minecraft server stand-in
public class Server {
	@lombok.Getter
	final PluginManager pluginManager = new PluginManager();
	public final World world = new World();
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.setDataFolder(new File(pluginsFolder, description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
		server.plugin.onDisable();
		server.print();
	}

	/**
	 * Bukkit's Server has nothing like this: each line is "name action args", the named player is
	 * made on first use, and a location in the third to fifth words is set only after the event,
	 * so handlers still see the old one.
	 */
	public void run(String line) throws Exception {
		String[] word = line.split(" ");
		Player player = players.computeIfAbsent(word[0], Player::new);
		Location to = word.length < 5 ? player.getLocation() : new Location(world, Double.valueOf(word[2]), Double.valueOf(word[3]), Double.valueOf(word[4]));
		List<ItemStack> drops = new ArrayList<>();
		switch (word[1]) {
		case "grant":
			player.getPermissions().add(word[2]);
			break;
		case "hold":
			player.setItemInHand(new ItemStack(Material.valueOf(word[2])));
			break;
		case "move":
			player.setVelocity(new Vector(Double.valueOf(word[5]), 0, Double.valueOf(word[6])));
			pluginManager.callEvent(new PlayerMoveEvent(player, to));
			break;
		case "teleport":
			pluginManager.callEvent(new PlayerTeleportEvent(player, to));
			break;
		case "respawn":
			pluginManager.callEvent(new PlayerRespawnEvent(player, to));
			break;
		case "die":
			pluginManager.callEvent(new PlayerDeathEvent(player, drops));
			System.out.println("drops: " + drops);
			break;
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(player));
			break;
		default:
			String label = word[1].substring(1);
			if (!plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(word, 2, word.length))) {
				player.sendMessage("/" + label);
			}
		}
		player.setLocation(to);
		print();
	}

	void print() {
		System.out.println(players.values() + "\n" + world);
	}
}
