/* Stand-in for Bukkit's Statistic: the player statistics the plug-ins read. */
package org.bukkit;

public enum Statistic {
	DEATHS, PLAYER_KILLS
}
