/* Stand-in for WorldGuard's ProtectedRegion, as a cuboid of whole blocks between two corners, with its flags. */
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldguard.protection.flags.StateFlag;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;

public class ProtectedRegion {
	private final Location min, max;
	private final Map<StateFlag, StateFlag.State> flags = new HashMap<>();

	/**
	 * WorldGuard's ProtectedRegion is abstract and needs an id; this stub is built directly from
	 * two Locations.
	 */
	public ProtectedRegion(Location min, Location max) {
		this.min = min;
		this.max = max;
	}

	public boolean contains(Location l) {
		return within(l.x, min.x, max.x) && within(l.y, min.y, max.y) && within(l.z, min.z, max.z);
	}

	private static boolean within(double value, double a, double b) {
		double block = Math.floor(value);
		return block >= Math.min(a, b) && block <= Math.max(a, b);
	}

	public StateFlag.State getFlag(StateFlag flag) {
		return flags.get(flag);
	}

	public void setFlag(StateFlag flag, StateFlag.State value) {
		flags.put(flag, value);
	}
}
