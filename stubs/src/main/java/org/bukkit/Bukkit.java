/* Stand-in for Bukkit's static facade: every call goes to the running stand-in Server. */
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static List<World> getWorlds() {
		return server.worlds;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	/**
	 * This is an exact, case-sensitive name lookup, while Bukkit's getPlayer also matches ignoring
	 * case and by name prefix.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}
}
