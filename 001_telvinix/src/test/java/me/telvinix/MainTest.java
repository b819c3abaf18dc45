package me.telvinix;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.earth2me.essentials.IEssentials;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag.State;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {
	static final String TAGGED = "§6§lCombat §8» §fYou are in combat now! Do not logout!";
	static final String NO_PERMISSION = "§6§lProtection §8» §fYou don't have perrmission for that command!";
	static final String NUMBERS = "§6§lZastita §8» §FIz bezbednosnih razloga ne mozes da napises to!";
	/**
	 * The value josKolkoUCombatu gives for a player with no tag, also shown by the combat
	 * placeholder.
	 */
	static final String NOT_IN_COMBAT = "You are no longer in combat!";

	Server server;
	Main main;
	World world;
	Player alice, bob;

	@BeforeEach
	void start() throws Exception {
		// Each test gets a new server and a new plug-in instance from plugin.yml, so tags,
		// counters and messages from earlier tests do not carry over.
		server = new Server(Server.STAND_INS);
		main = (Main) Bukkit.getPluginManager().getPlugin("skypvp");
		world = Bukkit.getWorlds().get(0);
		alice = server.join("Alice");
		bob = server.join("Bob");
	}

	void hit(Player attacker, Player victim) {
		victim.damage(DamageCause.ENTITY_ATTACK, attacker);
	}

	/**
	 * Throws IndexOutOfBoundsException on an empty list, so use it only where at least one message
	 * is expected.
	 */
	static String last(List<String> messages) {
		return messages.get(messages.size() - 1);
	}

	/**
	 * The console keeps every line sent to it, including the "Unknown command" line for commands
	 * no plug-in owns.
	 */
	List<String> console() {
		return Bukkit.getConsoleSender().messages;
	}

	@Test
	void enableHooksProtocolLibGameRuleVaultAndPlaceholders() {
		// The World stub starts doDaylightCycle at true, so "false" shows the plug-in changed it
		// while enabling.
		assertEquals("false", world.getGameRuleValue("doDaylightCycle"));
		assertEquals("Alice", PlaceholderAPI.setPlaceholders(alice, "%skypvp_name%"));
		assertEquals(0, main.pare(alice));
		// No message containing HOSTED reaches Alice, which shows the outgoing-message filter is
		// active.
		alice.sendMessage("HOSTED");
		assertTrue(alice.messages.isEmpty());
	}

	@Test
	void enablesWithoutVaultOrPlaceholderApi() throws Exception {
		// Without Vault or PlaceholderAPI the plug-in still enables, leaves econ null and logs
		// nothing.
		server = new Server("ProtocolLib", "WorldGuard", "Essentials");
		main = (Main) Bukkit.getPluginManager().getPlugin("skypvp");
		assertTrue(main.isEnabled());
		assertNull(main.econ);
		assertTrue(console().isEmpty());
	}

	@Test
	void aHitTagsBothAndOnlyAFreshTagIsTold() {
		hit(alice, bob);
		// The second hit lands while both are already tagged, so neither gets TAGGED a second
		// time.
		hit(alice, bob);
		assertEquals(asList(TAGGED), bob.messages);
		assertEquals(asList(TAGGED), alice.messages);
		// No time has passed since the hits, so the full 15 seconds remain.
		assertEquals("15s", main.josKolkoUCombatu(bob));
	}

	@Test
	void noTagInAPvpDenyRegionOrByAProjectile() {
		// The region spans x and z from -5 to 5 at every height, so it holds the join point 0,64,0
		// of both players.
		ProtectedRegion region = new ProtectedRegion(new Location(world, -5, 0, -5), new Location(world, 5, 255, 5));
		region.setFlag(DefaultFlag.PVP, State.DENY);
		((WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard")).getGlobalRegionManager().get(world).addRegion(region);
		hit(alice, bob);
		// Bob is moved outside the region, but a projectile hit still tags no one.
		bob.teleport(new Location(world, 9, 64, 9));
		bob.damage(DamageCause.PROJECTILE, new Projectile(alice, new Vector(0, 0, 1)));
		assertTrue(main.ucombatu.isEmpty());
		// Alice still stands inside the deny region, yet this hit tags both, so here Bob's place
		// as victim decides.
		hit(alice, bob);
		assertEquals(2, main.ucombatu.size());
	}

	@Test
	void theTimerCountsTagsDownAndEmptiesTheChatSpamWindow() {
		hit(alice, bob);
		alice.chat("hi");
		// The second line within the same second is refused, so Bob sees only the first and the
		// one after the wait.
		alice.chat("hi");
		assertEquals("§6§lChat §8» §Fslow down!", last(alice.messages));
		server.advance(14);
		alice.chat("hi");
		assertEquals(asList(TAGGED, "<Alice> hi", "<Alice> hi"), bob.messages);
		// 14 of the 15 seconds have passed, leaving 1s; one more second ends the tag.
		assertEquals("1s", main.josKolkoUCombatu(bob));
		server.advance(1);
		assertEquals(NOT_IN_COMBAT, main.josKolkoUCombatu(bob));
		assertEquals("§6§lCombat §8» §fYou are not in combat anymore!", last(bob.messages));
	}

	@Test
	void aKillRewardsTheLastAttacker() {
		alice.setHealth(5);
		alice.setFoodLevel(3);
		bob.giveExpLevels(4);
		hit(alice, bob);
		bob.setHealth(0);
		assertEquals("§6§lCombat §8» §6Alice §fkilled §6Bob§f!", last(alice.messages));
		assertEquals("Bob dropped [DIAMOND x 1] and 0 exp; level kept: true", last(console()));
		// Alice's health and food are reset to 20 from 5 and 3, she gains a level, pare becomes 5,
		// and ostalokillova drops from 30 to 29 after one kill.
		assertEquals(asList(1, 20.0, 20, 5, 1, 29), asList(alice.getLevel(), alice.getHealth(), alice.getFoodLevel(),
				main.pare(alice), alice.getStatistic(Statistic.PLAYER_KILLS), main.ostalokillova(alice)));
		// Bob's 4 levels stay, matching "level kept: true" and 0 dropped exp.
		assertEquals(4, bob.getLevel());
		assertTrue(main.ucombatu.isEmpty());
	}

	@Test
	void everyThirdKillDropsAnEmeraldAndTheThirtiethGivesAKey() {
		// Counting this kill, Alice reaches 3, so an emerald drops in place of a diamond and
		// ostalokillova shows 30 - 3 = 27.
		main.svakitreci.put("Alice", 2);
		hit(alice, bob);
		bob.setHealth(0);
		assertEquals("Bob dropped [EMERALD x 1] and 0 exp; level kept: true", last(console()));
		assertEquals(27, main.ostalokillova(alice));
		main.svakitreci.put("Alice", 29);
		hit(alice, bob);
		bob.setHealth(0);
		assertTrue(console().contains("Unknown command: cc give v Kit 1 Alice"));
		assertTrue(alice.messages.contains("§6§lCrates §8» §fYou received a key!"));
		// After the 30th kill the counter starts again, so 30 kills remain.
		assertEquals(30, main.ostalokillova(alice));
	}

	@Test
	void aDeathWithoutAttackerAndAKillCountedOnceWhateverTheLastDamage() {
		bob.setHealth(0);
		assertEquals("§6§lCombat §8» §6Bob §fdied!", last(alice.messages));
		hit(alice, bob);
		// Void damage after the hit does not take the kill from Alice.
		bob.damage(DamageCause.VOID, null);
		bob.setHealth(0);
		assertEquals(1, alice.getStatistic(Statistic.PLAYER_KILLS));
		hit(alice, bob);
		bob.setHealth(0);
		assertEquals(2, alice.getStatistic(Statistic.PLAYER_KILLS));
		hit(alice, bob);
		// The 15-second tag has run out, so this death has no attacker.
		server.advance(15);
		bob.setHealth(0);
		assertEquals("§6§lCombat §8» §6Bob §fdied!", last(bob.messages));
		hit(alice, bob);
		// With the attacker gone, the death is again reported without one.
		server.quit(alice);
		bob.setHealth(0);
		assertEquals("§6§lCombat §8» §6Bob §fdied!", last(bob.messages));
	}

	@Test
	void quittingInCombatDiesForTheAttacker() {
		hit(alice, bob);
		server.quit(bob);
		// Bob leaving in combat gives Alice the same pare of 5 that a kill gives.
		assertEquals(5, main.pare(alice));
		assertEquals("§6§lKills §8» §6Bob §fleft the game while in combat!", last(alice.messages));
		server.quit(alice);
		// Alice was tagged by the same hit, yet her own quit records no death.
		assertEquals(0, alice.getStatistic(Statistic.DEATHS));
	}

	@Test
	void blockedCommandsForNonStaffAndNoCommandsInCombat() {
		alice.chat("/pl");
		assertTrue(alice.messages.contains(NO_PERMISSION));
		bob.permissions.addAll(asList("staff", "sp.staff"));
		bob.chat("/pl");
		// With both permissions the line reaches the server, where no plug-in owns pl.
		assertEquals(asList("Unknown command: pl"), console());
		hit(alice, bob);
		bob.chat("/stats");
		assertEquals("§6§lCombat §8» §fYou cant use commands in combat!", last(bob.messages));
	}

	@Test
	void chatFiltersCancelTellAndReportToStaff() {
		bob.permissions.add("staff");
		for (String line : asList("12345678", "ez", "mc", "hello, things and menu")) {
			alice.chat(line);
			// A second between lines keeps the chat limit from refusing them.
			server.advance(1);
		}
		// Bob has staff, and his line passes both the number and the word filters.
		bob.chat("12345678 mc");
		assertEquals(asList(NUMBERS,
				"§6Chat §8» §FPlease do not swear and don't be toxic!", NO_PERMISSION,
				"<Alice> hello, things and menu", "<Bob> 12345678 mc"), alice.messages);
		assertEquals(asList("§6§lZastita §8» §6Alice §freklamira: §612345678", "§6§lProtection §8» §6Alice §fadvertising: §6ez",
				"§6§lProtection §8» §6Alice §fis advertising: §6mc", "<Alice> hello, things and menu", "<Bob> 12345678 mc"), bob.messages);
	}

	@Test
	void commandLinesPassTheSameFiltersUnlessSpStaff() {
		alice.chat("/spawn");
		assertEquals(asList("Unknown command: spawn"), console());
		// The number filter also checks command arguments, so this command is refused with
		// NUMBERS.
		alice.chat("/stats 12345678");
		alice.chat("hi");
		// The command counts toward the chat limit together with "hi" in the same second, so it
		// gets "slow down!".
		alice.chat("/stats");
		assertEquals(asList(NUMBERS, "<Alice> hi",
				"§6§lChat §8» §Fslow down!"), alice.messages);
		bob.permissions.add("sp.staff");
		bob.chat("/stats 12345678");
		// Bob holds sp.staff, so the command runs unfiltered: Alice's "<Alice> hi" plus the six
		// stats lines make 7.
		assertEquals(7, bob.messages.size());
	}

	@Test
	void helpmeCallsTheStaff() {
		alice.permissions.add("staff");
		bob.chat("/helpme");
		assertEquals(asList("§6§lStaff §8» §fPlayer §6Bob §fneeds help!"), alice.messages);
		assertEquals(asList("§6§lStaff §8» §fStaff will teleport or message you soon!"), bob.messages);
	}

	@Test
	void clearchatIsForStaffOnly() {
		bob.permissions.add("sp.staff");
		bob.chat("/clearchat");
		// sp.staff alone is refused; clearing needs staff as well.
		assertEquals(asList(NO_PERMISSION), bob.messages);
		alice.permissions.addAll(asList("staff", "sp.staff"));
		alice.chat("/clearchat");
		// Bob's list starts with the earlier refusal, so indexes 29 and 30 lie in the run of blank
		// lines before the notice.
		assertEquals(asList(" ", " "), bob.messages.subList(29, 31));
		assertEquals("§6Chat was cleared by §f Alice!", last(bob.messages));
		assertEquals(asList("§6Chat was cleared by §f Alice!"), alice.messages);
	}

	@Test
	void statsForAPlayerAndDotsForTheConsole() {
		hit(alice, bob);
		bob.setHealth(0);
		alice.messages.clear();
		alice.chat("/stats");
		String line = "§f§m-----------------------";
		// With 1 kill and 0 deaths the KDR shows 1.0, and 30 - 1 = 29 kills remain until the key.
		assertEquals(asList(line, "§6Kills: §f1", "§6Deaths: §f0", "§6KDR: §f1.0", "§6Kills until key: §f29", line), alice.messages);
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "stats");
		assertEquals("...", last(console()));
	}

	@Test
	void outgoingChatIsDroppedOrReplacedByNotices() {
		for (String text : asList("HOSTED here", "MSG: no permission", "no permission for this area", "NO-PVP", "sorry, NO-PVP")) {
			// Nothing with HOSTED arrives, "MSG: no permission" arrives unchanged, and the rest
			// arrive as the notices listed below, in order.
			alice.sendMessage(text);
		}
		String pvp = "§6§lProtection §8» §fYou can't PvP here!";
		assertEquals(asList("MSG: no permission", "§6§lProtection §8» §fYou can't break blocks here!", pvp, pvp, NO_PERMISSION),
				alice.messages);
	}

	@Test
	void weatherNeverChanges() {
		world.setStorm(true);
		// The plug-in cancels the weather event, so the storm never starts.
		assertFalse(world.hasStorm());
	}

	@Test
	void noFallDamage() {
		// damage returns false when the event was cancelled: fall damage is, void damage is not.
		assertFalse(bob.damage(DamageCause.FALL, null));
		assertTrue(bob.damage(DamageCause.VOID, null));
	}

	@Test
	void placeholdersShowStatsOnlineMoneyAndCombat() {
		hit(alice, bob);
		bob.setHealth(0);
		((IEssentials) Bukkit.getPluginManager().getPlugin("Essentials")).getVanishedPlayers().add("Bob");
		// Two players are online but Bob is vanished, so online counts 1; money shows pare's 5,
		// and foo has no answer and stays as typed.
		assertEquals("29 Alice 1 0 1 1 5$ " + NOT_IN_COMBAT + " %skypvp_foo%", PlaceholderAPI.setPlaceholders(alice,
				"%skypvp_leftkills% %skypvp_name% %skypvp_kills% %skypvp_deaths% %skypvp_kdr% %skypvp_online% %skypvp_money% %skypvp_combat% %skypvp_foo%"));
		// Bob has 0 kills and 1 death, so his kdr is 0.
		assertEquals("0", PlaceholderAPI.setPlaceholders(bob, "%skypvp_kdr%"));
	}
}
