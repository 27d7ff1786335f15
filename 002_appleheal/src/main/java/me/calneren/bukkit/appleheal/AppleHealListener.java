/*
 * Handles a player right-clicking another player. If the item in the healer's hand has the same
 * type id as an entry in HealingItem.Items, the target is healed by that entry's amount, capped at
 * max health. One item is then used up and both players get a message. If the target is already at
 * full health, only the healer is told and no item is used. The first matching entry ends the
 * handler.
 */
package me.calneren.bukkit.appleheal;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

public class AppleHealListener implements Listener {

	@EventHandler
	public void interactionListener(PlayerInteractEntityEvent event) {
		
		Entity rightclickmob = event.getRightClicked();
		
		if(rightclickmob instanceof Player)
		{
			Player rightclickedplayer = (Player) rightclickmob;
			
			Player healer = event.getPlayer();
			
			ItemStack helditem = healer.getItemInHand();
			
			// Returning on a missing or empty stack keeps the type-id comparison from running on
			// an empty hand.
			if(helditem == null)
				return;
			
			if(helditem.getAmount() <= 0)
				return;
			
			for(HealingItem item : HealingItem.Items) {
				if(helditem.getTypeId() == item.itemid) {
					if(healPlayerWithItem(rightclickedplayer, item)) {
			            
			            int newamount = helditem.getAmount()-1;
			            
			            // With a stack of 1, newamount is 0, so the hand is cleared rather than
			            // left holding a zero-size stack.
			            if(newamount > 0)
			            	helditem.setAmount(newamount);
			            else {
			            	healer.setItemInHand(null);
			            }
			            
			            rightclickedplayer.sendMessage(ChatColor.DARK_GREEN + "You have just been healed by " + ChatColor.BLUE + healer.getName());
			            healer.sendMessage(
			            ChatColor.DARK_GREEN + "You have just healed " + ChatColor.BLUE + rightclickedplayer.getName());
			            return;
			            
					}
					else {
						healer.sendMessage(ChatColor.BLUE + rightclickedplayer.getName() + ChatColor.DARK_GREEN + " is already at full health!");
						return;
					}
		        }
			}
		}
	}
	
	/**
	 * Returns false, without changing health, only when health equals max health. Otherwise it
	 * sets the new health and returns true.
	 */
	private boolean healPlayerWithItem(Player rightclickedplayer, HealingItem item) {
		int health = rightclickedplayer.getHealth();
		
		if(health == rightclickedplayer.getMaxHealth())
			return false;
		
        int newhealth = health+item.healthReplenished;      
        
        // Clamps overheal. For example, health 16 with max 20 plus an apple's 6 gives 22, which
        // becomes 20.
        if(newhealth >= rightclickedplayer.getMaxHealth())
            newhealth = rightclickedplayer.getMaxHealth();
        
        rightclickedplayer.setHealth(newhealth);
        
        
        
        return true;
	}
	
}
