/*
 * Drives the plugin through the Server stub's text lines, each "player action args", then checks
 * what is printed, where the last spawned armor stand sits and what players hold. start builds a
 * new server on the test's temporary folder and has player a get cape.create, hold a banner and
 * run /cape, so every test begins with a worn cape. type clears the captured output first. Its
 * check fails any command the plugin refused, because Server echoes a refused command as "sees:
 * /label".
 */
package tfw.Capes.General;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class CapesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private Path settings;

	private String start() throws Exception {
		settings = folder.getRoot().toPath().resolve("Capes/Settings.yml");
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(folder.getRoot());
		return type("a grant cape.create", "a hold BANNER", "a /cape");
	}

	private String type(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		String said = out.toString("UTF-8");
		assertFalse(said.contains("sees: /"));
		return said;
	}

	private void edit(String from, String to) throws Exception {
		// A plain text replace on the saved settings, so it takes effect only after a restart or a
		// /cape reload.
		Files.write(settings, new String(Files.readAllBytes(settings)).replace(from, to).getBytes());
	}

	private String stand() {
		// World keeps spawns in order and never drops removed ones, so the last entry is the
		// newest cape stand.
		ArmorStand stand = server.world.get(server.world.size() - 1);
		Location at = stand.getLocation();
		return String.format("%.1f %.1f %.1f %.1f %b", at.getX(), at.getY(), at.getZ(), stand.getHeadPose().getX(), stand.isRemoved());
	}

	@Test
	public void settingsGetDefaultsAndKeepEdits() throws Exception {
		start();
		// One replace changes the 0.6 to 1 and deletes the gui_enabled line; the restart must
		// restore the deleted key, giving seven lines, but keep the 1, so the stand sits at 65.0
		// rather than 64.6.
		edit("0.6\ngui_enabled: false", "1");
		start();
		assertEquals(7, Files.readAllLines(settings).size());
		assertEquals("0.0 65.0 0.0 -2.4 false", stand());
	}

	@Test
	public void capeGoesOnIsSwappedAndTakenOffOnlyWithBannerAndPermission() throws Exception {
		String said = start();
		assertTrue(said.contains("a sees: \u00a76You have put on a cape!") && said.contains("marker=true"));
		assertEquals("0.0 64.6 0.0 -2.4 false", stand());
		ArmorStand first = server.world.get(0);
		assertFalse(first.isVisible());
		Player a = server.players.get("a");
		assertEquals(Material.AIR, a.getInventory().getItemInHand().getType());
		// A second banner with the capes label swaps the cape: the first stand is removed and its
		// banner goes to the empty inventory.
		type("a hold BANNER", "a /capes");
		assertTrue(first.isRemoved() && a.getInventory().size() == 1);
		assertTrue(type("a /cape").contains("a sees: \u00a76Your cape has been removed!"));
		assertEquals("0.0 64.6 0.0 -2.4 true", stand());
		assertEquals(2, a.getInventory().size());
		assertTrue(type("a /cape").contains("a sees: \u00a79You must be holding a banner"));
		// Without cape.create, b gets no message at all, and the command is still treated as
		// handled.
		assertFalse(type("b hold BANNER", "b /cape").contains("sees"));
		// A sender that is not a player makes onCommand return false, even though it has every
		// permission.
		assertFalse(server.plugin.onCommand(permission -> true, new Command("cape"), "cape", new String[0]));
		// 33 banners plus the 2 already held reach the stub inventory's 35-item cap, so addItem
		// can take no more; a banner must still end up in hand.
		a.getInventory().addAll(java.util.Collections.nCopies(33, first.getHelmet()));
		type("a hold BANNER", "a /cape", "a hold BANNER", "a /cape");
		assertEquals(first.getHelmet(), a.getInventory().getItemInHand());
	}

	@Test
	public void reloadNeedsAdminAndUsesTheNewSettingsFromThenOn() throws Exception {
		start();
		// Every true in the settings becomes false, and 0.6 becomes 1; none of this applies until
		// the reload below.
		edit("true", "false");
		edit("0.6", "1");
		assertFalse(type("a /cape reload").contains("sees"));
		assertTrue(type("a grant cape.admin", "a /cape reload").contains("a sees: \u00a7aConfig has been reloaded!"));
		type("a move 1 64 2 0.1 -0.2");
		// Under the new settings the stand sits at 65.0 and the pose stays at -2.4, where the same
		// move under the defaults reaches -1.5 in the next test.
		assertEquals("1.0 65.0 2.0 -2.4 false", stand());
		type("a die");
		// Death leaves this stand unremoved, at y -1.0, unlike under the defaults.
		assertEquals("1.0 -1.0 2.0 -2.4 false", stand());
		type("a respawn 3 64 3");
		assertEquals("3.0 65.0 3.0 -2.4 false", stand());
	}

	@Test
	public void capeFollowsMovesTeleportsAndRespawnsAndDropsAtDeath() throws Exception {
		start();
		type("a move 1 64 2 0.1 -0.2");
		assertEquals("1.0 64.6 2.0 -1.5 false", stand());
		type("a teleport 5 70 5");
		assertEquals("5.0 70.6 5.0 -1.5 false", stand());
		type("a respawn 3 64 3");
		assertEquals("3.0 64.6 3.0 -1.5 false", stand());
		// Death adds the cape's banner to the drops that Server prints and removes the stand;
		// respawning spawns no new one, so the last stand is still the removed one.
		assertTrue(type("a die", "a respawn 0 64 0").contains("drops: [ItemStack(type=BANNER)]"));
		assertEquals("3.0 64.6 3.0 -1.5 true", stand());
	}

	@Test
	public void quitAndStopGiveTheBannersBack() throws Exception {
		start();
		type("b grant cape.create", "b hold BANNER", "b /cape");
		// Quitting removes a's cape with a message; onDisable then removes b's, and each player
		// ends with one banner.
		assertTrue(type("a quit").contains("a sees: \u00a76Your cape has been removed!"));
		assertTrue(server.world.get(0).isRemoved());
		server.plugin.onDisable();
		assertEquals("0.0 64.6 0.0 -2.4 true", stand());
		assertEquals(1, server.players.get("a").getInventory().size());
		assertEquals(1, server.players.get("b").getInventory().size());
	}
}
