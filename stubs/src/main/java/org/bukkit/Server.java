/* Stand-in for the Minecraft server: it installs the stand-in plug-ins asked for, loads and enables each plugin.yml's
 * plug-in with its commands, and keeps one world, the players, the console and time (20 ticks a second). */
package org.bukkit;

import com.comphenix.protocol.ProtocolLibrary;
import com.earth2me.essentials.IEssentials;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.clip.placeholderapi.PlaceholderAPI;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static final String[] STAND_INS = {"ProtocolLib", "WorldGuard", "Vault", "Essentials", "PlaceholderAPI"};

	final PluginManager pluginManager = new PluginManager();
	final ServicesManager servicesManager = new ServicesManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final List<World> worlds = Arrays.asList(new World());
	final Map<String, Player> players = new LinkedHashMap<>();
	final Map<String, JavaPlugin> commands = new HashMap<>();
	final ConsoleCommandSender console = new ConsoleCommandSender();

	@SuppressWarnings("unchecked")
	public Server(String... standIns) throws Exception {
		Bukkit.server = this;
		for (String name : standIns) {
			JavaPlugin plugin = name.equals("ProtocolLib") ? new ProtocolLibrary() : name.equals("WorldGuard") ? new WorldGuardPlugin()
					: name.equals("Essentials") ? new IEssentials() : name.equals("PlaceholderAPI") ? new PlaceholderAPI() : new JavaPlugin();
			pluginManager.plugins.put(name, plugin);
			plugin.enable(name);
		}
		if (pluginManager.getPlugin("Vault") != null) {
			servicesManager.register(Economy.class, new Economy());
		}
		Map<String, JavaPlugin> loaded = new LinkedHashMap<>();
		for (URL url : Collections.list(Server.class.getClassLoader().getResources("plugin.yml"))) {
			Map<String, Object> description;
			try (InputStream in = url.openStream()) {
				description = new Yaml().load(in);
			}
			JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
			loaded.put((String) description.get("name"), plugin);
			pluginManager.plugins.put((String) description.get("name"), plugin);
			Map<String, Object> pluginCommands = (Map<String, Object>) description.get("commands");
			if (pluginCommands != null) {
				for (String command : pluginCommands.keySet()) {
					commands.put(command, plugin);
				}
			}
		}
		// Plug-ins are enabled in classpath order once all are created; depend and softdepend,
		// which Bukkit uses to order loading, are not read.
		for (Map.Entry<String, JavaPlugin> plugin : loaded.entrySet()) {
			plugin.getValue().enable(plugin.getKey());
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public Player join(String name) {
		Player player = new Player(name, new Location(worlds.get(0), 0, 64, 0));
		players.put(name, player);
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName());
	}

	public void advance(int seconds) {
		scheduler.tick(seconds * 20L);
	}

	void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	/**
	 * Unlike Bukkit, an unknown command is reported to the console instead of the sender, aliases
	 * and command permissions are not checked, and onCommand's result is ignored, where Bukkit
	 * would send the usage.
	 */
	boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		JavaPlugin plugin = commands.get(words[0].toLowerCase());
		if (plugin == null) {
			console.sendMessage("Unknown command: " + commandLine);
			return false;
		}
		plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
