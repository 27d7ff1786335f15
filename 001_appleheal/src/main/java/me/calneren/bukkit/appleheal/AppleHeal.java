package me.calneren.bukkit.appleheal;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AppleHeal extends JavaPlugin
{
	public static final Logger log = Logger.getLogger("Minecraft");
	
	public void onEnable()
	{
		//Logging the initialization of AppleHeal
		log.info("AppleHeal " + getDescription().getVersion() + " has been enabled!");
		FileConfiguration config = getConfig();
		// Defaults come from HealingItem.Items and are overwritten in place. Each item has a
		// config section named after it, such as "Golden Apple".
		for (HealingItem item: HealingItem.Items)
		{
			ConfigurationSection itemconfig = config.getConfigurationSection(item.name);
			if (itemconfig != null)
			{
				// A missing key keeps the built-in default.
				item.healthReplenished = itemconfig.getInt("HealAmount", item.healthReplenished);
				item.selfheal = itemconfig.getBoolean("SelfHeal", item.selfheal);
			}
			else
			{
				// No section yet: write the defaults
				ConfigurationSection itemSection = config.createSection(item.name);
				itemSection.set("HealAmount", item.healthReplenished);
				itemSection.set("SelfHeal", item.selfheal);
			}
		}
		// Saved on every enable so that newly written default sections reach the file.
		saveConfig();
		getServer().getPluginManager().registerEvents(new AppleHealListener(),this);
	}
	
	public void onDisable()
	{
		//Logging the disabling of AppleHeal
		log.info("AppleHeal has been disabled.");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		if (sender instanceof Player) //If sender is Player (command was run as player)
		{
			Player player = (Player)sender; //Defining sender as "player" to make it easy
			// Returning false for any other command name lets Bukkit show that command's usage
			// text.
			if (cmd.getName().equalsIgnoreCase("ah")) //If the command used is ah
			{
				player.sendMessage("Running Version " + getDescription().getVersion()); //Send a message that has the version.
				return true;
			}
			else
			{
				return false; //No command that it checks is ran
			}
		}
		else
		{
			// Console senders get a message and true, so no usage text is shown.
			sender.sendMessage("You must be a player to use this command!"); //If sender is console
			return true;
		}
	}
}
