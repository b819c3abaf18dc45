/* Stand-in for Bukkit's Material: the items the plug-ins use. */
package org.bukkit;

public enum Material {
	DIAMOND, EMERALD
}
