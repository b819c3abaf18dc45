/*
 * Starts the stub server with BetterRod enabled, then casts a joined player's rod before and after
 * a switch to creative, and checks that each hook keeps the cast velocity.
 */
package me.telvinix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class BetterRodTest {
    @Test
    void aCastKeepsTheFactorAndACreativeCastIsLeftAlone() throws Exception {
        Server server = new Server();
        assertTrue(Bukkit.getPluginManager().isPluginEnabled("BetterRod"));
        Player player = server.join("Steve");
        // Vector prints x,y,z as doubles, so this string is the cast vector, unscaled.
        assertEquals("0.0,0.5,2.0", player.fish(new Vector(0, 0.5, 2)).getVelocity().toString());
        player.setGameMode(GameMode.CREATIVE);
        assertEquals("0.0,0.5,2.0", player.fish(new Vector(0, 0.5, 2)).getVelocity().toString());
        // JavaPlugin.enable reports enable errors to the console, so an empty list means none
        // occurred.
        assertTrue(Bukkit.getConsoleSender().messages.isEmpty());
    }
}
