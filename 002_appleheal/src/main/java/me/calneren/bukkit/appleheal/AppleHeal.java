/*
 * Loads a heal amount for each healing item from the plugin config on enable, then registers the
 * listener that uses those amounts. Each item's config section is keyed by its name; if present,
 * its HealAmount replaces the item's built-in value; if absent, a section holding the built-in
 * value is created. The config is saved afterwards, so missing sections are written to the file.
 * The listener is registered last, so heals use the configured amounts. The "ah" command tells a
 * player the plugin version.
 */
package me.calneren.bukkit.appleheal;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AppleHeal extends JavaPlugin {

	public static final Logger log = Logger.getLogger("Minecraft");
	
    @Override
	public void onEnable(){
        log.info("AppleHeal "+getDescription().getVersion()+" has been enabled!");
        
        FileConfiguration config = this.getConfig();
        
        for(HealingItem item : HealingItem.Items) {
        	ConfigurationSection itemconfig = config.getConfigurationSection(item.name);
        	if (itemconfig != null) {
        		// getInt falls back to the current amount when HealAmount is missing or not an
        		// int, so the built-in value survives.
        		item.healthReplenished = itemconfig.getInt("HealAmount",  item.healthReplenished);
        	}
        	else {
        		config.createSection(item.name).set("HealAmount", item.healthReplenished);
        	}
        }
        
        this.saveConfig();
        
        getServer().getPluginManager().registerEvents(new AppleHealListener(), this);
        
    }
    
    public void onDisable(){
        log.info("AppleHeal has been disabled.");
        
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
        if(!(sender instanceof Player)){
            sender.sendMessage("You must be a player to use this command!");
            // Returning true tells Bukkit the command was handled, so no usage text is shown.
            return true;
        }
        Player player = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("ah")) { 
            player.sendMessage("Running Version "+getDescription().getVersion());
        }
        else {
        	// Any other command name returns false, so Bukkit shows its usage text.
        	return false;
        }
        return true;
    }
    
}
