/* Stand-in for PlaceholderAPI's PlaceholderExpansion: a plug-in's placeholders under one identifier. */
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {
	public abstract String getAuthor();

	public abstract String getIdentifier();

	public abstract String getPlugin();

	public abstract String getVersion();

	public abstract String onPlaceholderRequest(Player player, String params);

	public boolean register() {
		PlaceholderAPI api = (PlaceholderAPI) Bukkit.getPluginManager().getPlugin("PlaceholderAPI");
		if (api == null) {
			return false;
		}
		api.expansions.put(getIdentifier(), this);
		return true;
	}
}
