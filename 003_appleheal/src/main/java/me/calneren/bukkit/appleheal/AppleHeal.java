/*
 * Loads the heal settings for each item and the in-game text toggle from the plugin config when
 * the plugin is enabled. Any missing key or item section is written back with its default value,
 * and then the listener that does the healing is registered. The values read here are stored in
 * the shared HealingItem.Items entries and the public showtext field, which the listener reads on
 * each event, so they are set before registerEvents runs. Commands give an operator a full heal or
 * show the plugin version.
 */
package me.calneren.bukkit.appleheal;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AppleHeal extends JavaPlugin {
    private static final String FOOD_STATISTICS = "Food Statistics";
    private static final String SHOW_TEXT_IN_GAME = "Show Text In-Game";
    
    public static final Logger log = Logger.getLogger("Minecraft");
    
    public boolean showtext = true;
    
    @Override
    public void onEnable() {
        log.info("AppleHeal " + getDescription().getVersion() + " has been enabled!");
        
        FileConfiguration config = getConfig();
        // A missing section is created so the item loop below always has a section to read from or
        // fill.
        ConfigurationSection foodSection = config.getConfigurationSection(FOOD_STATISTICS);
        if (foodSection == null) {
            foodSection = config.createSection(FOOD_STATISTICS);
        }
        
        // A stored value takes priority; otherwise the default true is written so that saveConfig
        // below saves it.
        if (config.contains(SHOW_TEXT_IN_GAME)) {
            showtext = config.getBoolean(SHOW_TEXT_IN_GAME);
        } else {
            config.set(SHOW_TEXT_IN_GAME, showtext);
        }
        
        for (HealingItem item : HealingItem.Items) {
            ConfigurationSection itemconfig = foodSection.getConfigurationSection(item.name);
            if (itemconfig != null) {
                // The current value is the fallback, so an item section that lacks the key keeps
                // the built-in amount.
                item.healthReplenished = itemconfig.getInt("HealAmount", item.healthReplenished);
                item.selfheal = itemconfig.getBoolean("SelfHeal", item.selfheal);
            } else {
                // An item with no section gets one filled with its current defaults, so after the
                // first run the saved file lists each item.
                ConfigurationSection itemSection = foodSection.createSection(item.name);
                itemSection.set("HealAmount", item.healthReplenished);
                itemSection.set("SelfHeal", item.selfheal);
            }
        }
        
        // Saves every key and section added above to disk.
        saveConfig();
        
        getServer().getPluginManager().registerEvents(new AppleHealListener(this), this);
    }
    
    @Override
    public void onDisable() {
        log.info("AppleHeal has been disabled.");
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Only operators get a response here; a non-op player falls through and still gets
            // true, so Bukkit shows no usage text.
            if (cmd.getName().equalsIgnoreCase("selfheal") && sender.isOp()) {
                // A health of 20 is treated as full here: a player at 20 gets a note, and any
                // lower value is raised to 20.
                if (player.getHealth() == 20) {
                    if (showtext)
                        player.sendMessage(ChatColor.DARK_GRAY + "Your health is already full");
                    return true;
                } else if (player.getHealth() <=20) {
                    player.setHealth(20);
                    if (showtext)
                        sender.sendMessage(ChatColor.DARK_GRAY + "Your health has been healed!");
                }
            } else if (cmd.getName().equalsIgnoreCase("ah") && sender.isOp()) {
                sender.sendMessage(ChatColor.DARK_GREEN + "Currently running version " + this.getDescription().getVersion());
            }
        } else {
            sender.sendMessage("You must be in-game to run this command!");
        }
        return true;
    }
}
