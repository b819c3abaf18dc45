/* Stand-in for Bukkit's Player: messages go out as chat packets past ProtocolLib; chat, death and fishing fire events. */
package org.bukkit.entity;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * A Player that keeps its messages, permissions, statistics, health and level in memory, and runs
 * chat, commands, death and fishing through the stub's own event calls.
 */
public class Player extends Entity implements CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private int level;

	public Player(String name, Location location) {
		super(name, location);
	}

	@Override
	public void sendMessage(String message) {
		ProtocolManager protocolManager = ProtocolLibrary.getProtocolManager();
		if (protocolManager != null && !protocolManager.sendChat(this, message)) {
			return;
		}
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// Only names added to permissions count here; Bukkit also grants permission defaults and
		// gives operators their permissions.
		return permissions.contains(permission);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public int getStatistic(Statistic statistic) {
		return statistics.getOrDefault(statistic, 0);
	}

	public void incrementStatistic(Statistic statistic, int amount) {
		statistics.put(statistic, getStatistic(statistic) + amount);
	}

	public int getLevel() {
		return level;
	}

	public void giveExpLevels(int levels) {
		level += levels;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public double getHealth() {
		return health;
	}

	/** At 0 the player dies: the death event, the statistics, the death message, then the respawn. */
	public void setHealth(double health) {
		this.health = health;
		if (health > 0) {
			return;
		}
		PlayerDeathEvent event = new PlayerDeathEvent(this, new ArrayList<ItemStack>(), Math.min(level * 7, 100), name + " died");
		Bukkit.getPluginManager().callEvent(event);
		incrementStatistic(Statistic.DEATHS, 1);
		if (lastDamageCause instanceof EntityDamageByEntityEvent && ((EntityDamageByEntityEvent) lastDamageCause).getDamager() instanceof Player) {
			((Player) ((EntityDamageByEntityEvent) lastDamageCause).getDamager()).incrementStatistic(Statistic.PLAYER_KILLS, 1);
		}
		Bukkit.broadcastMessage(event.getDeathMessage());
		Bukkit.getConsoleSender().sendMessage(name + " dropped " + event.getDrops() + " and " + event.getDroppedExp() + " exp; level kept: " + event.getKeepLevel());
		if (!event.getKeepLevel()) {
			level = 0;
		}
		// The player is back at full health at once; in Bukkit a dead player stays dead until
		// respawning.
		this.health = 20;
	}

	/** A line as the client sends it: a command when it starts with /, else a chat message. */
	public void chat(String line) {
		if (line.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, line);
			Bukkit.getPluginManager().callEvent(event);
			if (!event.isCancelled()) {
				Bukkit.dispatchCommand(this, event.getMessage().substring(1));
			}
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, line);
			Bukkit.getPluginManager().callEvent(event);
			if (!event.isCancelled()) {
				Bukkit.broadcastMessage("<" + name + "> " + event.getMessage());
			}
		}
	}

	/** Casts a fishing rod: the hook leaves with the velocity, and PlayerFishEvent is fired. */
	public Projectile fish(Vector velocity) {
		Projectile hook = new Projectile(this, velocity);
		Bukkit.getPluginManager().callEvent(new PlayerFishEvent(this, hook));
		return hook;
	}
}
