/* Stand-in for the Essentials plug-in, with IEssentials as a plain class: it keeps the names of vanished players. */
package com.earth2me.essentials;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class IEssentials extends JavaPlugin {
	private final List<String> vanishedPlayers = new ArrayList<>();

	public List<String> getVanishedPlayers() {
		return vanishedPlayers;
	}
}
