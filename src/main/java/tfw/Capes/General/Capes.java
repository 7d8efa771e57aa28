/*
 * Lets a player wear the banner in hand as a cape: an invisible, gravity-free armor stand wearing
 * that banner on its head is spawned above the player and stored in a map keyed by player. Move,
 * teleport and respawn events put the stand back at the player's position raised by the configured
 * height, and with physics on, the move handler tilts the banner by horizontal speed. Quitting,
 * disabling the plugin, running /cape without a banner, or dying with drop_on_death set hands back
 * or drops the banner and removes the stand. Settings get defaults on enable and are re-read by
 * the reload subcommand.
 */
package tfw.Capes.General;

import java.util.HashMap;

import net.minecraft.server.v1_8_R3.EntityArmorStand;
import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArmorStand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.EulerAngle;

public class Capes extends JavaPlugin implements Listener {

	public ConfigAccessor settings, gui;
	/**
	 * These three are cached from Settings.yml in onEnable and in the reload subcommand, so event
	 * handlers avoid reading the config on every event.
	 */
	private Double capeHeight;
	private boolean physics;
	private boolean guiEnabled;

	public void onEnable() {
		settings = new ConfigAccessor(this, "Settings.yml");
		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		FileConfiguration f = settings.getConfig();
		// Each key is set only if absent, so existing values are kept and the save below adds any
		// missing keys to the file.
		if (!f.contains("drop_on_death")) {
			f.set("drop_on_death", true);
		}
		if (!f.contains("wrong_item_message")) {
			f.set("wrong_item_message", "&9You must be holding a banner to use /cape");
		}
		if (!f.contains("remove_cape_message")) {
			f.set("remove_cape_message", "&6Your cape has been removed!");
		}
		if (!f.contains("cape_on_message")) {
			f.set("cape_on_message", "&6You have put on a cape!");
		}
		if (!f.contains("physics_enabled")) {
			f.set("physics_enabled", true);
		}
		if (!f.contains("cape_height")) {
			f.set("cape_height", 0.6);
		}
		if (!f.contains("gui_enabled")) {
			f.set("gui_enabled", false);
		}
		settings.saveConfig();
		// Read after the defaults are set, so a file lacking a key still yields a value.
		this.capeHeight = f.getDouble("cape_height");
		this.physics = f.getBoolean("physics_enabled");
		this.guiEnabled = f.getBoolean("gui_enabled");
	}

	public void onDisable() {
		// Gives each wearer the banner back before the stand is removed.
		for (Player p : map.keySet()) {
			p.getInventory().addItem(map.get(p).getHelmet());
			map.get(p).remove();
		}
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent event) {
		Player p = event.getPlayer();
		// The same cleanup as running /cape with no banner in hand.
		if (map.containsKey(p)) {
			p.getInventory().addItem(map.get(p).getHelmet());
			map.get(p).remove();
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', settings.getConfig().getString("remove_cape_message")));
			map.remove(p);
		}
	}

	/**
	 * Builds a pose turned only about the Y axis by d radians.
	 */
	public EulerAngle getAngle(Double d) {
		return new EulerAngle(0, d, 0);
	}

	/**
	 * Holds one stand per player; containsKey is how every handler tells whether a player wears a
	 * cape.
	 */
	private HashMap<Player, ArmorStand> map = new HashMap<>();

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning false makes Bukkit show the command's usage to the console.
		if (!(sender instanceof Player)) {
			return false;
		}
		// Without cape.create the command does nothing and still returns true, so no usage text is
		// shown.
		if ((cmd.getName().equalsIgnoreCase("cape") || cmd.getName().equalsIgnoreCase("capes")) && sender.hasPermission("cape.create")) {
			Player p = (Player) sender;
			if (args.length == 0) {
				if (p.getInventory().getItemInHand().getType().equals(Material.BANNER)) {

					ItemStack left = null;
					if (map.containsKey(p)) {
						// addItem returns the items that did not fit, by index; get(0) is the old
						// banner if the inventory was full, otherwise null.
						left = p.getInventory().addItem(map.get(p).getHelmet()).get(0);
						map.get(p).remove();
					}

					// For a player at y 64 and a height of 0.6 the stand goes to y 64.6, with the
					// player's yaw and pitch.
					Location loc = new Location(p.getLocation().getWorld(), p.getLocation().getX(), p.getLocation().getY() + capeHeight,
							p.getLocation().getZ(), p.getLocation().getYaw(), p.getLocation().getPitch());

					ArmorStand e = (ArmorStand) p.getLocation().getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
					e.setHelmet(p.getInventory().getItemInHand());
					// Clearing the hand after copying it to the helmet keeps the banner from being
					// held and worn at once; a swapped banner with no room left takes its place.
					p.setItemInHand(left);
					// Z is kept and X lowered by 2.4 radians; onMove uses -2.4 as the same resting
					// angle.
					e.setHeadPose(e.getHeadPose().setZ(e.getHeadPose().getZ()).setX(e.getHeadPose().getX() - 2.4));
					e.setSmall(false);
					// The largest int keeps the stand immune to damage for as long as it exists.
					e.setNoDamageTicks(Integer.MAX_VALUE);
					e.setVisible(false);
					e.setGravity(false);
					map.put(p, e);
					e.setArms(false);
					e.setBasePlate(false);

					// Mark the armor stand as a marker through its NBT data
					final EntityArmorStand nmsarmorstand = ((CraftArmorStand) e).getHandle();
					final NBTTagCompound compoundTag = new NBTTagCompound();
					nmsarmorstand.c(compoundTag);
					compoundTag.setBoolean("Marker", true);
					nmsarmorstand.f(compoundTag);

					e.teleport(loc);

					e.setVisible(false);

					p.sendMessage(ChatColor.translateAlternateColorCodes('&', settings.getConfig().getString("cape_on_message")));
				} else if (map.containsKey(p)) {
					p.getInventory().addItem(map.get(p).getHelmet());
					map.get(p).remove();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', settings.getConfig().getString("remove_cape_message")));
					map.remove(p);
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', settings.getConfig().getString("wrong_item_message")));
				}
			} else if (args.length == 1 && args[0].equalsIgnoreCase("reload") && p.hasPermission("cape.admin")) {
				// Unlike onEnable, no defaults are written here, so a removed key reads as 0 or
				// false.
				settings.reloadConfig();
				this.capeHeight = settings.getConfig().getDouble("cape_height");
				this.physics = settings.getConfig().getBoolean("physics_enabled");
				this.guiEnabled = settings.getConfig().getBoolean("gui_enabled");
				p.sendMessage(ChatColor.GREEN + "Config has been reloaded!");
			}
		}
		return true;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		if (!map.containsKey(event.getPlayer())) {
			return;
		}
		// Uses the destination, not the old position, so the stand keeps up with the player.
		Location loc = new Location(event.getTo().getWorld(), event.getTo().getX(), event.getTo().getY() + capeHeight,
				event.getTo().getZ(), event.getTo().getYaw(), event.getTo().getPitch());
		map.get(event.getPlayer()).teleport(loc);

		// With physics off the head pose stays at what /cape set.
		if(!physics) {
			return;
		}
		ArmorStand e = map.get(event.getPlayer());

		// For velocity x 0.1 and z 0.05, add is 0.3 + 0.15 = 0.45 and the pose X becomes -1.95;
		// the base is fixed at -2.4, so tilt does not build up across moves.
		Double add = Math.abs(event.getPlayer().getVelocity().getX()*3) + Math.abs(event.getPlayer().getVelocity().getZ()*3);
		e.setHeadPose(e.getHeadPose().setZ(e.getHeadPose().getZ()).setX(-2.4+add));
	}

	@EventHandler
	public void onTeleport(PlayerTeleportEvent event) {
		if (!map.containsKey(event.getPlayer())) {
			return;
		}
		Location loc = new Location(event.getTo().getWorld(), event.getTo().getX(), event.getTo().getY() + capeHeight,
				event.getTo().getZ(), event.getTo().getYaw(), event.getTo().getPitch());
		map.get(event.getPlayer()).teleport(loc);
	}

	@EventHandler
	public void onRespawn(PlayerRespawnEvent event) {
		if (!map.containsKey(event.getPlayer())) {
			return;
		}
		// The respawn location, not the death spot, so a stand hidden at death comes back with the
		// player.
		Location loc = new Location(event.getRespawnLocation().getWorld(), event.getRespawnLocation().getX(), event.getRespawnLocation().getY() + capeHeight,
				event.getRespawnLocation().getZ(), event.getRespawnLocation().getYaw(), event.getRespawnLocation().getPitch());
		map.get(event.getPlayer()).teleport(loc);
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		if (!map.containsKey(event.getEntity())) {
			return;
		}
		if (!settings.getConfig().getBoolean("drop_on_death")) {
			// The stand is parked at y -1 under the death point and stays in the map, so the cape
			// returns on respawn.
			Location loc = new Location(event.getEntity().getWorld(), event.getEntity().getLocation().getX(), -1, event.getEntity().getLocation().getZ());
			map.get(event.getEntity()).teleport(loc);
		} else {
			// The banner joins the drops and the entry is removed, so later events ignore this
			// player.
			event.getDrops().add(map.get(event.getEntity()).getHelmet());
			map.get(event.getEntity()).remove();
			map.remove(event.getEntity());
		}
	}
}
