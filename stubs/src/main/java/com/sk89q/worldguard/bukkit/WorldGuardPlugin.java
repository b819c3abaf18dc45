/* Stand-in for the WorldGuard 6 plug-in: it holds the regions of every world. */
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.GlobalRegionManager;

import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
	private final GlobalRegionManager globalRegionManager = new GlobalRegionManager();

	public GlobalRegionManager getGlobalRegionManager() {
		return globalRegionManager;
	}
}
