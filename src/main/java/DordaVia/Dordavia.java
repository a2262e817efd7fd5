/*
 * Bootstraps the plugin. On enable it reads one flag per feature group from config.yml, registers
 * that group's listeners only when the flag is on, and logs a true/false line for each group
 * between two banner lines. It then loads Language.yml, creates the command handler, and checks
 * for WorldGuard. Listeners get this instance, and the rider fix reads Language and calls
 * getWorldGuardPlugin on it for each hit.
 */
package DordaVia;

import Entity.EntityDeath;
import Entity.Listeners.CreatureSpawnListener;
import Entity.Listeners.PlayerListener;
import Entity.Listeners.ZombieListener;
import Entity.SpiderDamage;
import Entity.ZombieBone;

import Fix.Dispansefix;
import Fix.DupeFix;
import Fix.RiderPvpFix;

import Physics.PysicS;

import Weapon.EnderStick;
import Weapon.FireStick;
import Weapon.HealthSword;
import Weapon.Portal;
import Weapon.Torsword;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Dordavia
  extends JavaPlugin
{
  /**
   * Loaded only by block_list, which runs only when the physics group is enabled, so it stays null
   * otherwise.
   */
  public FileConfiguration Pysic;
  public static MHCommands mhcommands;
  public FileConfiguration Language;
  /**
   * Built at construction from the data folder; both language() and the reload command load from
   * this same file.
   */
  public File Languagef = new File(getDataFolder(), "Language.yml");
  
  public void onEnable()
  {
    getLogger().info("========================================================");
    // The fallback true enables a group when the key has no boolean value. Flags are read only
    // here, so adding or removing listeners takes a re-enable.
    if (getConfig().getBoolean("Mobs.MoreMagic.Enabled", true))
    {
      getServer().getPluginManager().registerEvents(new EntityDeath(this), this);
      getServer().getPluginManager().registerEvents(new ZombieBone(this), this);
      getLogger().info("MoreMagic: true");
    }
    else
    {
      getLogger().info("MoreMagic: false");
    }
    if (getConfig().getBoolean("Fix.FixEnabled", true))
    {
      getServer().getPluginManager().registerEvents(new Dispansefix(this), this);
      getServer().getPluginManager().registerEvents(new DupeFix(this), this);
      getServer().getPluginManager().registerEvents(new RiderPvpFix(this), this);
      getLogger().info("Fix: true");
    }
    else
    {
      getLogger().info("Fix: false");
    }
    if (getConfig().getBoolean("Pysics.Enabled", true))
    {
      getServer().getPluginManager().registerEvents(new PysicS(this), this);
      block_list();
      getLogger().info("Pysics: true");
    }
    else
    {
      getLogger().info("Pysics: false");
    }
    if (getConfig().getBoolean("Mobs.SpiderWeb", true))
    {
      getServer().getPluginManager().registerEvents(new SpiderDamage(this), this);
      getLogger().info("SpiderWeb: true");
    }
    else
    {
      getLogger().info("SpiderWeb: false");
    }
    if (getConfig().getBoolean("Weapon.Enabled", true))
    {
      getServer().getPluginManager().registerEvents(new HealthSword(this), this);
      getServer().getPluginManager().registerEvents(new Torsword(this), this);
      getServer().getPluginManager().registerEvents(new Portal(this), this);
      getServer().getPluginManager().registerEvents(new EnderStick(this), this);
      getServer().getPluginManager().registerEvents(new FireStick(this), this);
      getLogger().info("Weapon: true");
    }
    else
    {
      getLogger().info("Weapon: false");
    }
    if (getConfig().getBoolean("ZombieHard.Enabled", true))
    {
      getServer().getPluginManager().registerEvents(new CreatureSpawnListener(this), this);
      getServer().getPluginManager().registerEvents(new ZombieListener(this), this);
      getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
      getLogger().info("ZombieHard: true");
    }
    else
    {
      getLogger().info("ZombieHard: false");
    }
    getLogger().info("========================================================");
    
    // Loaded after the listeners are registered; they only read it when events arrive, after
    // enable returns.
    language();
    mhcommands = new MHCommands(this);
    // copyDefaults merges defaults from the bundled config.yml into the loaded config;
    // saveDefaultConfig writes the bundled file only when none exists on disk.
    getConfig().options().copyDefaults(true);
    // Called for its side effect: without WorldGuard the plugin is disabled here, after the
    // registrations above have already run.
    getWorldGuardPlugin();
    saveDefaultConfig();
  }
  
  /**
   * Looks WorldGuard up on every call without caching; when it is missing or of another type, this
   * disables the plugin and returns null.
   */
  public WorldGuardPlugin getWorldGuardPlugin()
  {
    Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");
    PluginManager pm = getServer().getPluginManager();
    if ((plugin == null) || (!(plugin instanceof WorldGuardPlugin)))
    {
      pm.disablePlugin(this);
      return null;
    }
    return (WorldGuardPlugin)plugin;
  }
  
  /**
   * Copies the named bundled resource only when no file of that name exists, so an edited copy in
   * the data folder is kept.
   */
  public void defaultConfig(String file)
  {
    if (!new File(getDataFolder(), file).exists()) {
      saveResource(file, false);
    }
  }
  
  public void block_list()
  {
    File Pysicf = new File(getDataFolder(),"Pysic.yml");
    if (!Pysicf.exists()) {defaultConfig("Pysic.yml");}
    this.Pysic = YamlConfiguration.loadConfiguration(Pysicf);
  }
  
  public void language()
  {
    if (!this.Languagef.exists()) {defaultConfig("Language.yml");}
    this.Language = YamlConfiguration.loadConfiguration(this.Languagef);
  }
}
