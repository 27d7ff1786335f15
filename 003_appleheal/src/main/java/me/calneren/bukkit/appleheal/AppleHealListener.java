/*
 * Heals players who right-click while holding a configured healing item. Clicking another player
 * heals that player, and clicking air or a block heals the clicker if the item allows
 * self-healing. Both paths go through healPlayer, which matches the held item's type id against
 * HealingItem.Items, applies the heal, uses up one item and sends messages when plugin.showtext is
 * on. The player handler marks the healer so that the healer's next interact event is skipped.
 * Every hunger change is overridden so food stays at 20.
 */
package me.calneren.bukkit.appleheal;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class AppleHealListener implements Listener {
    private static final ChatColor chatColor = ChatColor.DARK_AQUA;
    
    private final AppleHeal plugin;
    
    // Holds each healer who right-clicked a player, so that healer's interaction event that follows does not heal the healer too
    private final Set<Player> ignoreNextInteraction = new HashSet<Player>();
    
    public AppleHealListener(AppleHeal instance) {
        plugin = instance;
    }
    
    @EventHandler(ignoreCancelled = true)
    public void interactionListener(PlayerInteractEntityEvent event) {
        Entity rightclickmob = event.getRightClicked();
        if (rightclickmob instanceof Player) {
            // The healer is marked before healing, whether or not a heal follows, so the skip also
            // applies to a player holding no healing item.
            ignoreNextInteraction.add(event.getPlayer());
            Player rightclickedplayer = (Player) rightclickmob;
            Player healer = event.getPlayer();
            healPlayer(rightclickedplayer, healer, false);
        }
    }
    
    @EventHandler(ignoreCancelled = true)
    public void foodListener(FoodLevelChangeEvent event) {
        // Every food change is replaced with 20, so hunger never drops below full.
        event.setFoodLevel(20);
    }
    
    @EventHandler(ignoreCancelled = true)
    public void interactionListener(PlayerInteractEvent event) {
        // The mark is used once: removing it means only the single interact event right after a
        // player click is skipped.
        if (ignoreNextInteraction.contains(event.getPlayer())) {
            ignoreNextInteraction.remove(event.getPlayer());
            return;
        }
        if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            boolean healed = healPlayer(event.getPlayer(), event.getPlayer(), true);
            if (healed) {
                // The event is cancelled only when a healing item matched, which blocks the item's
                // normal right-click use; other right-clicks pass through unchanged.
                event.setCancelled(true);
            }
        }
    }
    
    /**
     * Returns true once the held item matches an entry and the use is allowed, even when the
     * target was already full and nothing was used up. Returns false when no entry matches or when
     * self-healing is off for the matched item. The first matching entry decides.
     */
    private boolean healPlayer(Player rightclickedplayer, Player healer, boolean healself) {
        final ItemStack helditem = healer.getItemInHand();
        if (helditem == null) {
            return false;
        }
        if (helditem.getAmount() <= 0) {
            return false;
        }
        for (HealingItem item : HealingItem.Items) {
            if (helditem.getTypeId() != item.itemid) {
                continue;
            }
            if (healself & !item.selfheal) {
                return false;
            }
            if (healPlayerWithItem(rightclickedplayer, item)) {
                // One item is used per heal; with a stack of 1 the new amount is 0, so the hand is
                // cleared instead.
                int newamount = helditem.getAmount() - 1;
                if (newamount > 0)
                    helditem.setAmount(newamount);
                else
                    healer.setItemInHand(null);
                if (plugin.showtext) {
                    if (!healself) {
                        rightclickedplayer.sendMessage(chatColor + "You have just been healed by " + ChatColor.BLUE + healer.getName());
                        healer.sendMessage(chatColor + "You have just healed " + ChatColor.BLUE + rightclickedplayer.getName());
                    } else {
                        healer.sendMessage(chatColor + "You have just healed yourself!");
                    }
                }
            } else if (plugin.showtext) {
                if (healself) {
                    rightclickedplayer.sendMessage(chatColor + "Your health is already full!");
                } else {
                    healer.sendMessage(ChatColor.BLUE + rightclickedplayer.getName() + chatColor + " is already at full health!");
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * Adds the item's amount, capped at max health: with health 15, a max of 20 and an amount of
     * 8, the sum 23 becomes 20. Returns false and changes nothing when health already equals the
     * max.
     */
    private boolean healPlayerWithItem(Player rightclickedplayer, HealingItem item) {
        int health = rightclickedplayer.getHealth();
        if (health == rightclickedplayer.getMaxHealth()) {
            return false;
        }
        int newhealth = health + item.healthReplenished;
        if (newhealth >= rightclickedplayer.getMaxHealth()) {
            newhealth = rightclickedplayer.getMaxHealth();
        }
        rightclickedplayer.setHealth(newhealth);
        return true;
    }
}
