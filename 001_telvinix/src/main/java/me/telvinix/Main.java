/*
 * Runs a Bukkit server plugin that tags players in combat, rewards PvP kills, filters chat and
 * commands, and rewrites outgoing chat packets through ProtocolLib. Four shared collections hold
 * the state: ucombatu is written on each PvP hit, counted down by a once-per-second task, and
 * cleared on death or quit. ubice links a victim to their last attacker until smrt consumes it
 * or the tag ends, svakitreci counts each killer's kills, and chatspam throttles chat within
 * one-second windows.
 * onEnable must run before anything else, because it installs the packet listener, event handlers,
 * economy hook and timer. The public int and String methods read the same state for callers
 * outside the class.
 */
package me.telvinix;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.earth2me.essentials.IEssentials;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Assigned only in onEnable through setProtocolManager.
	 */
	private ProtocolManager protocolManager;

	/**
	 * Set only by setupEconomy; it stays null when Vault or an Economy provider is absent, and
	 * smrt and pare use it as is.
	 */
	Economy econ;

	
	  /**
	   * svakitreci maps a killer's name to kills counted since the last reset. smrt increments it
	   * and removes it once it reaches 30 on a multiple of 3. stats and ostalokillova show 30
	   * minus this value.
	   */
	  HashMap<String, Integer> svakitreci = new HashMap<String, Integer>();
	  /**
	   * ubice maps a victim's name to the name of the player who hit them last. Each hit
	   * overwrites it, and smrt removes it after crediting the kill. It also goes when the
	   * victim's tag runs out or the attacker quits.
	   */
	  HashMap<String, String> ubice = new HashMap<String, String>();
	  /**
	   * ucombatu maps a player's name to the seconds of combat tag left. Every PvP hit sets it to
	   * 15 and the timer counts it down.
	   */
	  HashMap<String, Integer> ucombatu = new HashMap<String, Integer>();

	  /**
	   * chatspam holds the names that chatted in the current second. It may hold duplicates and is
	   * emptied on every timer run. It is synchronized, as chat arrives off the main thread.
	   */
	  List<String> chatspam = Collections.synchronizedList(new ArrayList<String>());
	  /**
	   * The order matters: the packet listener and events are registered before the economy is
	   * looked up, and the timer starts last, after the maps exist.
	   */
	  public void onEnable() {
	
		  protocolManager = setProtocolManager(ProtocolLibrary.getProtocolManager());
		  // Inspects every outgoing server chat packet's JSON text and either cancels it or swaps
		  // it for this plugin's own notice to the same player.
		  protocolManager.addPacketListener(new PacketAdapter(this, ListenerPriority.NORMAL, PacketType.Play.Server.CHAT)
		  {
		  
	  
	    public void onPacketSending(PacketEvent event)
	    {
	      PacketContainer packet = event.getPacket();
	      StructureModifier<WrappedChatComponent> chatComponents = 
	        packet.getChatComponents();
	      WrappedChatComponent msg = chatComponents.read(0);
	      String message = msg.getJson();
	      // Checks run in order and the first matching return stops them. A text containing HOSTED
	      // is dropped, and any text with the case-sensitive "MSG" passes untouched, even if it
	      // also mentions PERMISSION.
	      if (message.toUpperCase().contains("HOSTED"))
	      {
	        event.setCancelled(true);
	        return;
	      }
	      if (message.contains("MSG"))
	      {
	        return;
	      }
	      if (message.toUpperCase().contains("PERMISSION FOR THIS AREA"))
	      {
	        event.setCancelled(true);
	        event.getPlayer().sendMessage("§6§lProtection §8» §fYou can't break blocks here!");
	        return;
	      }
	      // There is no return here, so a NO-PVP text that also contains PERMISSION or NOT ALLOWED
	      // sends the player both notices.
	      if (message.toUpperCase().contains("NO-PVP"))
	      {
	        event.setCancelled(true);
	        event.getPlayer().sendMessage("§6§lProtection §8» §fYou can't PvP here!");
	      }
	      // "sorry" is matched case-sensitively, while the other two keys are matched on the
	      // uppercased text.
	      if ((message.contains("sorry")) || (message.toUpperCase().contains("PERMISSION")) || (message.toUpperCase().contains("NOT ALLOWED")))
	      {
	        event.setCancelled(true);
	        event.getPlayer().sendMessage("§6§lProtection §8» §fYou don't have perrmission for that command!");
	      }
	    }});
	    Bukkit.getPluginManager().registerEvents(this, this);
	    // Only worlds loaded at enable time get this game rule.
	    for (World w : Bukkit.getWorlds()) {
	      w.setGameRuleValue("doDaylightCycle", "false");
	    }
	    setupEconomy();
	    // The Placeholders hook is registered only when PlaceholderAPI is enabled, so the plugin
	    // still loads without it.
	    if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
	    	
	    	new Placeholders(this).register();
	    }
	    
	    // Runs on the main thread every 20 ticks after a 20-tick delay, which is about once a
	    // second at normal tick rate. A tag set to 15 on a hit reaches 0 on the 15th run, and then
	    // the player is told and the entry removed.
	    Bukkit.getScheduler().runTaskTimer(this, new Runnable()
	    {
	      public void run() {
	        try {
	        	chatspam.clear();
		          // Entries are removed through the iterator so the map can shrink during the
		          // loop. put on an existing key only replaces the value and does not disturb the
		          // iteration.
		          Iterator<String> names = ucombatu.keySet().iterator();
		          while (names.hasNext()) {
		              String s = names.next();
		              int broj = ucombatu.get(s);
		              broj--;
		              if (broj <= 0) {
		                Player p = Bukkit.getPlayer(s);
		                p.sendMessage("§6§lCombat §8» §fYou are not in combat anymore!");
		                names.remove();
		                ubice.remove(s);
		              } else {
		                ucombatu.put(s, broj);
		              }
		            }
	        } catch (Exception e) {
	        }
	            }
	    
	    }, 20L, 20L);
	  }
	  /**
	   * Returns null when WorldGuard is not loaded or is not the expected class.
	   */
	  private WorldGuardPlugin getWorldGuard() {
	    Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");

	    if ((plugin == null) || (!(plugin instanceof WorldGuardPlugin))) {
	      return null;
	    }

	    return (WorldGuardPlugin) plugin;
	  }
	  /**
	   * LOWEST priority makes this run before other listeners, and ignoreCancelled skips hits that
	   * were already cancelled.
	   */
	  @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	  public void hit(EntityDamageByEntityEvent e)
	  {
	    // Looks up the regions at the victim's location, using the WorldGuard instance directly
	    // without a null check.
	    Iterator<ProtectedRegion> regions = getWorldGuard().getGlobalRegionManager().get(e.getEntity().getWorld())
	      .getApplicableRegions(e.getEntity().getLocation()).iterator();
	    // No combat tagging inside regions where PvP is denied
	    while (regions.hasNext()) {
	      // The flag is read as a plain Object and compared by its string form, so a region with
	      // no PVP flag (null) does not block tagging.
	      Object pvp = regions.next().getFlag(DefaultFlag.PVP);
	      if (pvp != null && pvp.toString().equalsIgnoreCase("DENY")) {
	        return;
	      }
	    }

	     // Only direct player-on-player hits are tagged, because for a projectile the damager is
	     // the projectile entity, not a player.
	     if ((e.getEntity() instanceof Player) && (e.getDamager() instanceof Player)) {
	      this.ubice.put(e.getEntity().getName(), e.getDamager().getName());
	      // Both branches reset the timer to 15. Only a player who was not tagged yet gets the
	      // notice, so repeated hits refresh the tag silently.
	      if (this.ucombatu.containsKey(e.getEntity().getName())) {
	        this.ucombatu.put(e.getEntity().getName(), 15);
	      } else {
	        this.ucombatu.put(e.getEntity().getName(), 15);
	        e.getEntity().sendMessage("§6§lCombat §8» §fYou are in combat now! Do not logout!");
	      }
	      if (this.ucombatu.containsKey(e.getDamager().getName())) {
	        this.ucombatu.put(e.getDamager().getName(), 15);
	      } else {
	        this.ucombatu.put(e.getDamager().getName(), 15);
	        e.getDamager().sendMessage("§6§lCombat §8» §fYou are in combat now! Do not logout!");
	      }
	    }    
	    
	  }
	  /**
	   * Returns true only when Vault is loaded and a registered Economy provider is found.
	   */
	  private boolean setupEconomy()
	  {
	    if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
	      return false;
	    }
	    RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
	    if (rsp == null) {
	      return false;
	    }
	    this.econ = rsp.getProvider();
	    if (this.econ != null) {
	      return true;
	    }
	    return false;
	  }
	  /**
	   * Cancels every weather change in every world.
	   */
	  @EventHandler
	  public void vreme(WeatherChangeEvent e) {
	    e.setCancelled(true);
	  }
	  /**
	   * Cancels fall damage for all entities, not only players.
	   */
	  @EventHandler
	  public void hurt(EntityDamageEvent e) {
	    if (e.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
	      e.setCancelled(true);
	    }
	  }
	  
	  /**
	   * Removes the victim's combat tag first, then credits a killer only when ubice holds an
	   * attacker for the victim.
	   */
	  @EventHandler
	  public void smrt(PlayerDeathEvent e) {
	
	       if(ucombatu.containsKey(e.getEntity().getName())) {
	    	  ucombatu.remove(e.getEntity().getName());
	    	  e.getEntity().sendMessage("§6§lCombat §8» §fYou are no longer in combat!");
	       }
	
		             if (ubice.containsKey(e.getEntity().getName())) {
		            	 e.setDeathMessage("§6§lCombat §8» §6" + ubice.get(e.getEntity().getName()) + " §fkilled §6" + (e.getEntity().getName()) + "§f!");
		            	 e.setKeepLevel(true);

		               // The killer is looked up by stored name at death time, so the reward goes
		               // to whoever last hit the victim.
		               Player ubica = Bukkit.getPlayer(this.ubice.get(e.getEntity().getName()));
		               ubica.giveExpLevels(1);
		               ubica.sendMessage("§6§lKillovi §8» §FZaradio si §65$§f!");
		               this.econ.depositPlayer(ubica, 5.0D);
		               ubica.setHealth(20.0D);
		               ubica.setFoodLevel(20);
		               e.setDroppedExp(0);
		               this.ucombatu.remove(ubica.getName());
		               ubica.sendMessage("§6§lCombat §8» §fYou are no longer in combat!");
		               // Defaults to 1 for a first kill: with no entry, get returns null, unboxing
		               // throws, and the catch keeps 1. With a stored 2, a becomes 3.
		               int a = 1;
		               try
		               {
		                 a = this.svakitreci.get(ubica.getName()) + 1;
		               }
		               catch (Exception ignored) {
		               }
		               this.svakitreci.remove(ubica.getName()); this.svakitreci.put(ubica.getName(), a);
		               // PLAYER_KILLS is incremented here only when the victim's last damage
		               // cause, as a string, does not name EntityDamageByEntityEvent.
		               if (!e.getEntity().getLastDamageCause().toString().contains("EntityDamageByEntityEvent")) {

		                 ubica.incrementStatistic(Statistic.PLAYER_KILLS, 1);
		               }
		               // Every third kill adds an emerald to the drops, and every other kill adds
		               // a diamond. The count grows by one per kill, so it hits exactly 30 on the
		               // tenth emerald. The console command then runs and the entry is removed, so
		               // the next kill counts as 1 again.
		               if (this.svakitreci.get(ubica.getName()) % 3 == 0) {
		                 e.getDrops().add(new ItemStack(Material.EMERALD, 1));
		                 if (this.svakitreci.get(ubica.getName()) >= 30) {
		                   Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "cc give v Kit 1 " + ubica.getName());
		                   ubica.sendMessage("§6§lCrates §8» §fYou received a key!");
		                   this.svakitreci.remove(ubica.getName());
		                 }
		               }
		               else {
		                 e.getDrops().add(new ItemStack(Material.DIAMOND, 1));
		               }
		               // Clearing the attacker means a later death without a new PvP hit shows the
		               // plain "died" message.
		               this.ubice.remove(e.getEntity().getName());
		            } else {
		            	 e.setDeathMessage("§6§lCombat §8» §6" + (e.getEntity().getName()) + " §fdied!");

		             }
		           }		
	  /**
	   * Any command containing a colon, or starting with one of these prefixes, is blocked for
	   * players without "staff". Because "/PL" is a prefix, it also covers /PLUGINS and any other
	   * command starting with /pl.
	   */
	  @EventHandler
	  public void cmd(PlayerCommandPreprocessEvent e) {
	    if ((((e.getMessage().toUpperCase().contains(":")) || (e.getMessage().toUpperCase().startsWith("/PL")) || 
	      (e.getMessage().toUpperCase().startsWith("/PLUGINS")) || (e.getMessage().toUpperCase().startsWith("/ACHIEVEMENT")) || 
	      (e.getMessage().toUpperCase().startsWith("/TIMING")) || (e.getMessage().toUpperCase().startsWith("/?"))) && 
	      (!e.getPlayer().hasPermission("staff")))) {
	      e.getPlayer().sendMessage("§6§lProtection §8» §fYou don't have perrmission for that command!");
	      e.setCancelled(true);
	    }
	    // This check is separate from the one above and ignores permissions, so a tagged staff
	    // member is blocked too, and a player can get both notices.
	    if (this.ucombatu.containsKey(e.getPlayer().getName())) {
	      e.getPlayer().sendMessage("§6§lCombat §8» §fYou cant use commands in combat!");
	      e.setCancelled(true);
	    }
	  }	  
	  /**
	   * Returns true once a command is handled; only /stats from the console returns false, which
	   * makes Bukkit also send the command's usage text when one is defined.
	   */
	  @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	        if(cmd.getName().equalsIgnoreCase("helpme")) {
	            for (Player p : Bukkit.getOnlinePlayers()) {
	                if(p.hasPermission("staff")) {
	                	 p.sendMessage("§6§lStaff §8» §fPlayer §6" +    sender.getName() + " §fneeds help!");
	                }
	            }
	        
	        	 sender.sendMessage("§6§lStaff §8» §fStaff will teleport or message you soon!");

	    	  
	    	  
	        }
	        if(cmd.getName().equalsIgnoreCase("clearchat")) {
	        	if(sender.hasPermission("staff")) {
	                for (Player p : Bukkit.getOnlinePlayers()) {
	                	if(!p.hasPermission("staff")) {
	                		 // Thirty blank lines push earlier chat off a non-staff player's
	                		 // screen, while staff keep their history.
	                		 for (int i = 0; i < 30; i++){
	                             p.sendMessage(" ");
	                         }
	                	}
	                        
	                    
	                }
	                Bukkit.broadcastMessage("§6Chat was cleared by §f " +    sender.getName() + "!");
	        	}
	        	else {
	        		sender.sendMessage("§6§lProtection §8» §fYou don't have perrmission for that command!");
    	  
	        	}
	        	
	        }
	        if(cmd.getName().equalsIgnoreCase("stats")) {
	        	if(!(sender instanceof Player)) {
	        		sender.sendMessage("...");
	        		return false;
	        	}
	        	Player p = (Player) sender;
	        	String killovi = "§6Kills: §f" + p.getStatistic(Statistic.PLAYER_KILLS);
	        	String smrti = "§6Deaths: §f" + p.getStatistic(Statistic.DEATHS);
	        	// The cast makes this floating-point division: 10 kills and 4 deaths give 2.5.
	        	// Zero deaths count as one, so the ratio is then the kills.
	        	String kdr = "§6KDR: §f" + (double)  p.getStatistic(Statistic.PLAYER_KILLS) / Math.max(1, p.getStatistic(Statistic.DEATHS));
	        	String killovidokeya = "§6Kills until key: §f";
	               // With no svakitreci entry, unboxing fails and a stays 0, so the display reads
	               // 30.
	               int a = 0;
	               try
	               {
	                 a = this.svakitreci.get(p.getName());
	               }
	               catch (Exception k) {
	               }
	               a = 30 - a;
	               killovidokeya += a;
	               
	               
	            // The lengths include the § color codes, so the separator is as long as the
	            // longest raw string, not its visible width. For example, "§6Kills: §f12" gives
	            // 13.
	            int k = killovi.length();
			    int s = smrti.length();
			    int ksr = kdr.length();
			    int kd = killovidokeya.length();
			    
			    int max = k;
				if(max < s) {
					max = s;
				}
				if(max < ksr) {
					max = ksr;
				}
				if(max < kd) {
					max = kd;
				}
				// §m turns on strikethrough, so the dashes show as a solid line above and below
				// the stats.
				String linija = "§f§m";
				for(int j = 0; j < max; j++) {
					linija += "-";
				}
				p.sendMessage(linija);
				p.sendMessage(killovi);
				p.sendMessage(smrti);
				p.sendMessage(kdr);
				p.sendMessage(killovidokeya);
				p.sendMessage(linija);
	        	return true;
	        }


	        return true;
	      }

	  /**
	   * Uses the same computation as the stats command: 30 minus the stored count, or 30 when the
	   * player has none.
	   */
	  public int ostalokillova(Player p) {
			   int a = 0;
               try
               {
                 a = this.svakitreci.get(p.getName());
               }
               catch (Exception k) {
               }
               a = 30 - a;
               
               return a;	  
	  }
	    
	  /**
	   * Subtracts the number of players on Essentials' vanished list from the online count, and
	   * assumes Essentials is loaded.
	   */
	  public int online() {
		    IEssentials ess = (IEssentials)Bukkit.getPluginManager().getPlugin("Essentials");
		    return Bukkit.getOnlinePlayers().size() - ess.getVanishedPlayers().size();
		  }
	  /**
	   * The balance is truncated toward zero, so 12.99 becomes 12.
	   */
	  public int pare(Player p) {
		    return (int)this.econ.getBalance(p);
		  }
	
	  /**
	   * Returns the remaining seconds with an "s" suffix, such as "12s", or a fixed text when the
	   * player is not tagged.
	   */
	  public String josKolkoUCombatu(Player p) {
		  if(this.ucombatu.containsKey(p.getName())) {
		    return this.ucombatu.get(p.getName()) + "s";
		  }
		    else {
		    		return "You are no longer in combat!";
		    }
			  
		  }
	  
	  public ProtocolManager getProtocolManager() {
		    return protocolManager;
		  }
	  /**
	   * Returns its argument so onEnable can assign and use the manager in one expression.
	   */
	  public ProtocolManager setProtocolManager(ProtocolManager protocolManager) {
		      this.protocolManager = protocolManager;
		      return protocolManager;
		    }

	  /**
	   * A player who leaves while tagged has the tag removed, is set to zero health, and is
	   * announced to everyone.
	   */
	  @EventHandler
	  public void quit(PlayerQuitEvent e) {
		  ubice.values().removeAll(Collections.singleton(e.getPlayer().getName()));

		  
	       if(ucombatu.containsKey(e.getPlayer().getName())) {
	    	  ucombatu.remove(e.getPlayer().getName());
	          e.getPlayer().setHealth(0);
	          Bukkit.broadcastMessage("§6§lKills §8» §6" + e.getPlayer().getName() + " §fleft the game while in combat!");

	       }
           }
	  
	  @EventHandler
	  public void chat(AsyncPlayerChatEvent e) {
		 

	      if (e.getPlayer().hasPermission("staff")) {
	    	  return;
	        }
	      // A second message in the same second is cancelled, but the handler does not return
	      // here, so the name is added again and the filters below still run.
	      if(chatspam.contains(e.getPlayer().getName())) {
	    	  e.getPlayer().sendMessage("§6§lChat §8» §Fslow down!");
	    	  e.setCancelled(true);
	    	  
	      }
	      chatspam.add(e.getPlayer().getName());
	    		   
		    
	   
		    // Matching uses an uppercased copy, while staff reports quote the original text.
		    String poruka = e.getMessage().toUpperCase();
		    char[] lista = poruka.toCharArray();
		    int brojevi = 0;
		    for (int i = 0; i < lista.length; i++) {
		      if (Character.isDigit(lista[i])) {
		        brojevi++;
		      }
		    }
		    // Counts digits anywhere in the text. "1234 5678" has 8 and is cancelled and reported
		    // to staff.
		    if (brojevi >= 8) {
		      e.setCancelled(true);
		      e.getPlayer().sendMessage("§6§lZastita §8» §FIz bezbednosnih razloga ne mozes da napises to!");
		      for (Player p : Bukkit.getOnlinePlayers()) {
		        if (p.hasPermission("staff")) {
		          p.sendMessage("§6§lZastita §8» §6" + e.getPlayer().getName() + " §freklamira: §6" + e.getMessage());
		        }
		      }
		    }  
		    // Keys match anywhere in the text, except the short ones such as "L", which match only
		    // as whole words.
		    if ((poruka.contains("JEBEM")) || (poruka.contains("MAJKU MRTVU")) || (poruka.matches(".*\\bEZ\\b.*")) || (poruka.matches(".*\\bL\\b.*")) || 
		      (poruka.contains("RAPE")) || (poruka.contains("PICKO")) || (poruka.contains("SEST"))|| (poruka.contains("SEDAM")) || (poruka.contains("OSAM")) || (poruka.contains("DEVET")) || (poruka.contains("NULA"))|| (poruka.contains("DESET"))) {
			      e.setCancelled(true);
			      e.getPlayer().sendMessage("§6Chat §8» §FPlease do not swear and don't be toxic!");
			      for (Player p : Bukkit.getOnlinePlayers()) {
			        if (p.hasPermission("staff")) {
			          p.sendMessage("§6§lProtection §8» §6" + e.getPlayer().getName() + " §fadvertising: §6" + e.getMessage());
			        }
			      }
			}
		    // A message can hit several filters at once, and each one cancels and reports
		    // separately.
		    if ((poruka.matches(".*\\bMC\\b.*")) || 
			      (poruka.contains("PLAY")) || (poruka.matches(".*\\bNET\\b.*")) || (poruka.matches(".*\\bORG\\b.*")) || 
			      (poruka.contains("SERV")) || (poruka.matches(".*\\bNU\\b.*")) || (poruka.contains("XYZ")) || (poruka.contains("C R A F T")) || 
			      (poruka.contains("MYGS")) || (poruka.contains("SERVER")) || 
				      (poruka.matches(".*\\bGS\\b.*")) || (poruka.contains("DIVINE")) || (poruka.contains("TITAN")) || (poruka.contains("EXTREME")) || 
				      (poruka.contains("SERV")) || (poruka.contains("SCARX")) || (poruka.contains("C O M")) ||
				      (poruka.contains("M C")) || (poruka.contains("S C A R I X"))) {
				      e.setCancelled(true);
				      e.getPlayer().sendMessage("§6§lProtection §8» §FYou are not allowed to advertise here!");
				      for (Player p : Bukkit.getOnlinePlayers()) {
				        if (p.hasPermission("staff")) {
				          p.sendMessage("§6§lProtection §8» §6" + e.getPlayer().getName() + " §fis advertising: §6" + e.getMessage());
				        }
				      }
				    } 
		    e.setMessage(e.getMessage().replaceAll("\n", "").replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", ""));
	
	    		  
	    
	      }


		    
	  /**
	   * A second handler for the same event as cmd. It skips players with "sp.staff" rather than
	   * "staff", and never adds to chatspam, so its throttle only fires for a command sent in the
	   * same second as a chat message.
	   */
	  @EventHandler
	  public void cmd2(PlayerCommandPreprocessEvent e) {

		  if(e.getPlayer().hasPermission("sp.staff")) {
			  return;
		  }
		  
		  if(chatspam.contains(e.getPlayer().getName())) {
	    	  e.getPlayer().sendMessage("§6§lChat §8» §Fslow down!");
	    	  e.setCancelled(true);
	    	  
	      }
		    		   
	    
		    // The same filters as chat run on the whole command line, including the command name
		    // itself.
		    String poruka = e.getMessage().toUpperCase();
		    char[] lista = poruka.toCharArray();
		    int brojevi = 0;
		    for (int i = 0; i < lista.length; i++) {
		      if (Character.isDigit(lista[i])) {
		        brojevi++;
		      }
		    }
		    if (brojevi >= 8) {
		      e.setCancelled(true);
		      e.getPlayer().sendMessage("§6§lZastita §8» §FIz bezbednosnih razloga ne mozes da napises to!");
		      for (Player p : Bukkit.getOnlinePlayers()) {
		        if (p.hasPermission("staff")) {
		          p.sendMessage("§6§lZastita §8» §6" + e.getPlayer().getName() + " §freklamira: §6" + e.getMessage());
		        }
		      }
		    }  
		    if ((poruka.contains("JEBEM")) || (poruka.contains("MAJKU MRTVU")) || (poruka.matches(".*\\bEZ\\b.*")) || (poruka.matches(".*\\bL\\b.*")) || 
		      (poruka.contains("RAPE")) || (poruka.contains("PICKO")) || (poruka.contains("SEST"))|| (poruka.contains("SEDAM")) || (poruka.contains("OSAM")) || (poruka.contains("DEVET")) || (poruka.contains("NULA"))|| (poruka.contains("DESET"))) {
			      e.setCancelled(true);
			      e.getPlayer().sendMessage("§6Chat §8» §FPlease do not swear and don't be toxic!");
			      for (Player p : Bukkit.getOnlinePlayers()) {
			        if (p.hasPermission("staff")) {
			          p.sendMessage("§6§lProtection §8» §6" + e.getPlayer().getName() + " §fadvertising: §6" + e.getMessage());
			        }
			      }
			}
		    if ((poruka.matches(".*\\bMC\\b.*")) || 
			      (poruka.contains("PLAY")) || (poruka.matches(".*\\bNET\\b.*")) || (poruka.matches(".*\\bORG\\b.*")) || 
			      (poruka.contains("SERV")) || (poruka.matches(".*\\bNU\\b.*")) || (poruka.contains("XYZ")) || (poruka.contains("C R A F T")) || 
			      (poruka.contains("MYGS")) || (poruka.contains("SERVER")) || 
				      (poruka.matches(".*\\bGS\\b.*")) || (poruka.contains("DIVINE")) || (poruka.contains("TITAN")) || (poruka.contains("EXTREME")) || 
				      (poruka.contains("SERV")) || (poruka.contains("SCARX")) || (poruka.contains("C O M")) ||
				      (poruka.contains("M C")) || (poruka.contains("S C A R I X"))) {
				      e.setCancelled(true);
				      e.getPlayer().sendMessage("§6§lProtection §8» §FYou are not allowed to advertise here!");
				      for (Player p : Bukkit.getOnlinePlayers()) {
				        if (p.hasPermission("staff")) {
				          p.sendMessage("§6§lProtection §8» §6" + e.getPlayer().getName() + " §fis advertising: §6" + e.getMessage());
				        }
				      }
				    } 
		    e.setMessage(e.getMessage().replaceAll("\n", "").replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", ""));
	    		  

		    
	      }
	    		   

}
