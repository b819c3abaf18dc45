/* Stand-in for Bukkit's World: the game rules with their defaults, and the weather. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.weather.WeatherChangeEvent;

public class World {
	private static final String DEFAULT_RULES = "commandBlockOutput=true doDaylightCycle=true doEntityDrops=true doFireTick=true "
			+ "doMobLoot=true doMobSpawning=true doTileDrops=true keepInventory=false logAdminCommands=true mobGriefing=true "
			+ "naturalRegeneration=true randomTickSpeed=3 reducedDebugInfo=false sendCommandFeedback=true showDeathMessages=true";

	final Map<String, String> rules = new HashMap<>();
	boolean storm;

	World() {
		for (String rule : DEFAULT_RULES.split(" ")) {
			rules.put(rule.split("=")[0], rule.split("=")[1]);
		}
	}

	public String getGameRuleValue(String rule) {
		return rules.get(rule);
	}

	public boolean setGameRuleValue(String rule, String value) {
		if (!rules.containsKey(rule)) {
			return false;
		}
		rules.put(rule, value);
		return true;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		// Bukkit creates WeatherChangeEvent with the world and the new weather; this stub builds
		// it with no arguments.
		WeatherChangeEvent event = new WeatherChangeEvent();
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			this.storm = storm;
		}
	}
}
