/* Stand-in for Bukkit's Projectile: what a shooter launched, with its velocity. */
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Projectile extends Entity {
	private final Entity shooter;
	private Vector velocity;

	public Projectile(Entity shooter, Vector velocity) {
		super("Projectile", shooter.getLocation());
		this.shooter = shooter;
		this.velocity = velocity;
	}

	public Entity getShooter() {
		return shooter;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}
}
