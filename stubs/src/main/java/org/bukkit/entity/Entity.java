/* Stand-in for Bukkit's Entity: a named thing at a location that can be damaged; it ignores messages. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class Entity {
	final String name;
	Location location;
	EntityDamageEvent lastDamageCause;

	public Entity(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return location.world;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public void sendMessage(String message) {
	}

	/** Damage from the cause, or a hit by the damager when there is one; false when a handler cancelled it. */
	public boolean damage(DamageCause cause, Entity damager) {
		EntityDamageEvent event = damager == null ? new EntityDamageEvent(this, cause) : new EntityDamageByEntityEvent(damager, this, cause);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return false;
		}
		lastDamageCause = event;
		return true;
	}
}
