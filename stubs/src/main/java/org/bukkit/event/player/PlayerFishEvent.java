/* Stand-in for Bukkit's PlayerFishEvent: a player casts a fishing rod's hook. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;

public class PlayerFishEvent extends PlayerEvent {
	private final Projectile hook;

	public PlayerFishEvent(Player player, Projectile hook) {
		super(player);
		this.hook = hook;
	}

	public Projectile getHook() {
		return hook;
	}
}
