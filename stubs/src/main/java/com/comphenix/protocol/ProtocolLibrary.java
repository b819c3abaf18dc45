/* Stand-in for the ProtocolLib plug-in: it holds the protocol manager that its listeners are added to. */
package com.comphenix.protocol;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class ProtocolLibrary extends JavaPlugin {
	private final ProtocolManager protocolManager = new ProtocolManager();

	public static ProtocolManager getProtocolManager() {
		ProtocolLibrary plugin = (ProtocolLibrary) Bukkit.getPluginManager().getPlugin("ProtocolLib");
		return plugin == null ? null : plugin.protocolManager;
	}
}
