/* Stand-in for WorldGuard's StateFlag: a region flag that is ALLOW or DENY. */
package com.sk89q.worldguard.protection.flags;

public class StateFlag {
	public enum State {
		ALLOW, DENY
	}
}
