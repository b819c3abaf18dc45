/*
 * Supplies per-player values to PlaceholderAPI under the "skypvp" prefix by matching each
 * identifier case-insensitively against a fixed set of names. Kills, deaths and the ratio come
 * from the player's built-in statistics, while other values are delegated to the plugin instance
 * given at construction.
 */
package me.telvinix;

import java.text.DecimalFormat;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.Statistic;
import org.bukkit.entity.Player;

public class Placeholders extends PlaceholderExpansion
{

	Main plugin;
	
	public Placeholders(Main plugin)
	{
		this.plugin = plugin;
	}
	@Override
	public String getAuthor() {
		return "ExampleAuthor";
	}
	@Override
	public String getIdentifier() {
		return "skypvp";
	}
	@Override
	public String getPlugin() {
		return null;
	}
	@Override
	public String getVersion() {
		return "1.0";
	}
	@Override
	public String onPlaceholderRequest(Player player, String identifier)
	{
		if (identifier.equalsIgnoreCase("leftkills"))
		{
			return plugin.ostalokillova(player) + "";
		}
		else if(identifier.equalsIgnoreCase("name"))
		{
			return player.getName();
		}
		else if(identifier.equalsIgnoreCase("kills"))
		{
			return player.getStatistic(Statistic.PLAYER_KILLS) + "";
		}
		else if(identifier.equalsIgnoreCase("deaths"))
		{
			return player.getStatistic(Statistic.DEATHS) + "";
		}
		else if(identifier.equalsIgnoreCase("kdr"))
		{
			DecimalFormat df = new DecimalFormat("#.##");
			// Deaths are floored at 1, so 5 kills and 0 deaths give "5" instead of dividing by
			// zero. "#.##" keeps at most two decimals, so 7 kills and 3 deaths give "2.33".
			return df.format((double)player.getStatistic(Statistic.PLAYER_KILLS) / Math.max(1, player.getStatistic(Statistic.DEATHS)));
		}
		else if(identifier.equalsIgnoreCase("online"))
		{
			return plugin.online() + "";
		}
		else if(identifier.equalsIgnoreCase("money"))
		{
			return plugin.pare(player) + "$";
		}
		else if(identifier.equalsIgnoreCase("combat"))
		{
			return plugin.josKolkoUCombatu(player);
		}
		// Any identifier not matched above yields null.
		return null;
	}
}
