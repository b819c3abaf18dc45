/*
 * Bukkit plugin that handles fishing events: when a hook's shooter is a player outside creative
 * mode, the hook's velocity is scaled and set back.
 */
package me.telvinix;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class BetterRod extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // Without this registration onPlayerFish never receives events.
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onPlayerFish(PlayerFishEvent event) {
        Projectile projectile = event.getHook();
        Player player = event.getPlayer();

        if (projectile.getShooter() instanceof Player) {
            Vector velocity = projectile.getVelocity();
            // Creative-mode players leave the hook untouched.
            if (player.getGameMode() == GameMode.CREATIVE) {
                return;
            }
            // multiply scales the vector in place by the factor.
            projectile.setVelocity(velocity.multiply(1.0D));
        }
    }

}
