package me.calneren.bukkit.appleheal;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads each healing item's HealAmount and SelfHeal from the config on enable, and handles the
 * selfheal and ah commands.
 */
public class AppleHeal extends JavaPlugin {
	// Set up logger variable
	public static final Logger log = Logger.getLogger("Minecraft");
	
	// Method to be executed when the plugin is enabled
	public void onEnable() {
		// Send a line to the console when the plugin is enabled
		log.info("AppleHeal " + this.getDescription().getVersion() + " has been enabled!");
		// Get the config
		FileConfiguration config = this.getConfig();
		// Loop over all healing items
		for (HealingItem item : HealingItem.Items) {
			// Get the section for this item
			ConfigurationSection itemconfig = config.getConfigurationSection(item.name);
			// Does the section exist?
			if (itemconfig != null) {
				// Grab HealAmount
				item.healthReplenished = itemconfig.getInt("HealAmount", item.healthReplenished);
				// Grab SelfHeal
				item.selfheal = itemconfig.getBoolean("SelfHeal", item.selfheal);
			} else {
				// Nope, create and set values
				ConfigurationSection itemSection = config.createSection(item.name);
				// A missing section is filled with the item's current values, so the save below
				// writes them to the file and later loads read them back.
				itemSection.set("HealAmount", item.healthReplenished);
				itemSection.set("SelfHeal", item.selfheal);
			}
		}
		// Save the config
		this.saveConfig();
		// Register the listener
		this.getServer().getPluginManager().registerEvents(new AppleHealListener(), this);
	}
	
	// Method to be executed when the plugin is disabled
	public void onDisable() {
		// Send a line to the console when the plugin is disabled
		log.info("AppleHeal has been disabled.");
	}
	
	 // Method called when someone uses a command
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
        // Check if sender is a player/if console tries to execute command
    	if(sender instanceof Player){
    		// Setup Player instance
    		Player player = (Player) sender;
            // Check command name
            if(cmd.getName().equalsIgnoreCase("selfheal") && sender.isOp()){
            	// Check player's health
            	if (player.getHealth() == 20) {
            		player.sendMessage(ChatColor.DARK_GRAY + "Your health is already full");
            		return true;
            	} else if (player.getHealth() <= 20) {
                	// Only health below 20 gets here, because exactly 20 already returned; the
                	// player is set to 20.
                	player.setHealth(20);
                	sender.sendMessage(ChatColor.DARK_GRAY + "Your health has been healed!");
            	}
            } else if (cmd.getName().equalsIgnoreCase("ah") && sender.isOp()) {
            	// Only ops get the version; non-op players get no reply.
            	sender.sendMessage(ChatColor.DARK_GREEN + "Currently running version " + this.getDescription().getVersion());
            }
        }
    	else{
    		// Any non-player sender gets this message whatever the command, and true is still
    		// returned.
    		sender.sendMessage("You must be in-game to run this command!");  
    	}
        // ALWAYS return true
        return true;
    }
}
