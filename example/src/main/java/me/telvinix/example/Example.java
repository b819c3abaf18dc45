/* The start: plays the host's part with the stand-in server of stubs/ and both plug-ins, one typed action a line. */
package me.telvinix.example;

import com.earth2me.essentials.IEssentials;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag.State;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class Example {
	/**
	 * Printed for any unknown action word and after any runtime failure of a line.
	 */
	static final String ACTIONS = "Actions: join NAME | quit NAME | perm NAME PERMISSION | gamemode NAME MODE | tp NAME X Y Z\n"
			+ "  region ID X1 Y1 Z1 X2 Y2 Z2 allow|deny | vanish NAME | hit ATTACKER VICTIM | damage NAME CAUSE | die NAME\n"
			+ "  chat NAME TEXT... | console LINE... | wait SECONDS | weather | fish NAME | send NAME TEXT... | papi NAME TEXT... | gamerule RULE";

	public static void main(String[] args) throws Exception {
		Server server = new Server(Server.STAND_INS);
		World world = Bukkit.getWorlds().get(0);
		for (Plugin plugin : Bukkit.getPluginManager().plugins.values()) {
			System.out.println(plugin.getName() + " enabled: " + plugin.isEnabled());
		}
		// Reads UTF-8 explicitly so that typed § codes and other non-ASCII text do not depend on
		// the platform charset.
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		// Runs until standard input ends; an IOException from reading escapes main.
		for (String line; (line = in.readLine()) != null;) {
			// w splits on runs of spaces, while text keeps at most three parts, so text[2] is
			// everything after the name. For example, "chat Alice hello there" gives text[2] =
			// "hello there".
			String[] w = line.trim().split(" +"), text = line.trim().split(" +", 3);
			// This is null when the second word is missing or names no online player; for hit it
			// is the attacker, and w[2] names the victim.
			Player player = Bukkit.getPlayer(w.length > 1 ? w[1] : "");
			try {
				switch (w[0]) {
				case "join": server.join(w[1]); break;
				case "quit": server.quit(player); break;
				case "perm": player.permissions.add(w[2]); break;
				case "gamemode": player.setGameMode(GameMode.valueOf(w[2].toUpperCase())); break;
				case "tp": player.teleport(location(world, w, 2)); break;
				case "region":
					// Corners come from w[2..4] and w[5..7], and the PVP state from w[8], as in
					// "region spawn -5 0 -5 5 255 5 deny".
					ProtectedRegion region = new ProtectedRegion(location(world, w, 2), location(world, w, 5));
					region.setFlag(DefaultFlag.PVP, State.valueOf(w[8].toUpperCase()));
					((WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard")).getGlobalRegionManager().get(world).addRegion(region);
					System.out.println("Region " + w[1] + " added");
					break;
				case "vanish": ((IEssentials) Bukkit.getPluginManager().getPlugin("Essentials")).getVanishedPlayers().add(w[1]); break;
				case "hit": Bukkit.getPlayer(w[2]).damage(DamageCause.ENTITY_ATTACK, player); break;
				// damage returns true when the event went through, so the negation prints whether
				// it was cancelled.
				case "damage": System.out.println("Cancelled: " + !player.damage(DamageCause.valueOf(w[2].toUpperCase()), null)); break;
				case "die": player.setHealth(0); break;
				case "chat": player.chat(text[2]); break;
				// The line is split into only two parts, so the whole command line after "console"
				// is dispatched.
				case "console": Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.trim().split(" +", 2)[1]); break;
				case "wait": server.advance(Integer.parseInt(w[1])); break;
				case "weather": world.setStorm(true); System.out.println("Storm: " + world.hasStorm()); break;
				case "fish":
					Vector velocity = new Vector(0, 0.5, 2);
					System.out.println("Hook velocity: " + velocity + " before, " + player.fish(velocity).getVelocity() + " after");
					break;
				case "send": player.sendMessage(text[2]); break;
				case "papi": System.out.println(PlaceholderAPI.setPlaceholders(player, text[2])); break;
				case "gamerule": System.out.println(w[1] + " = " + world.getGameRuleValue(w[1])); break;
				default: System.out.println(ACTIONS);
				}
			} catch (RuntimeException e) {
				System.out.println(ACTIONS);
			}
		}
	}

	/**
	 * Reads three coordinates starting at words[from]; text that is not a number throws
	 * NumberFormatException.
	 */
	static Location location(World world, String[] words, int from) {
		return new Location(world, Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
	}
}
