/* Stand-in for Bukkit's JavaPlugin: a plug-in under the name its plugin.yml gives, enabled by the host. */
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	private String name;
	private boolean enabled;

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/** The host's part: an error in onEnable is reported and leaves the plug-in disabled. */
	public final void enable(String name) {
		this.name = name;
		enabled = true;
		try {
			onEnable();
		} catch (RuntimeException e) {
			enabled = false;
			Bukkit.getConsoleSender().sendMessage("Error occurred while enabling " + name + ": " + e);
		}
	}
}
