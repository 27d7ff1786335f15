package me.calneren.bukkit.appleheal;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class AppleHealListener implements Listener
{
	/**
	 * Right-clicking a player fires both interact events. This set holds each such healer, so the
	 * block/air handler skips that healer's next one and one click is not also treated as a
	 * self-heal. This relies on the entity event arriving first.
	 */
	private final Set<Player> ignoreNextInteraction = new HashSet<Player>(); //This is to prevent right click entity from calling interactionListener twice
	@EventHandler
	public void interactionListener(PlayerInteractEntityEvent event)
	{
		Entity rightclickmob = event.getRightClicked();
		if (rightclickmob instanceof Player) //Is the mob interacted with a player
		{
			ignoreNextInteraction.add(event.getPlayer());
			Player rightclickedplayer = (Player) rightclickmob;
			Player healer = event.getPlayer();
			healPlayer(rightclickedplayer, healer, false);
		}
	}
	
	@EventHandler
	public void interactionListener(PlayerInteractEvent event)
	{
		if (ignoreNextInteraction.contains(event.getPlayer()))
		{ // We're ignoring this second interaction, reset
			ignoreNextInteraction.remove(event.getPlayer());
			return;
		}
		boolean SelfHealTiggered = false; //use a boolean to avoid Yoda code (action == builtaction) | (action == builtaction) | (action == builtaction) | (action == builtaction)
		// Only right-clicks heal. Left-clicks and physical actions are ignored.
		SelfHealTiggered |= event.getAction() == Action.RIGHT_CLICK_AIR;
		SelfHealTiggered |= event.getAction() == Action.RIGHT_CLICK_BLOCK;
		
		if (SelfHealTiggered) //The action is self healing.
		{
			healPlayer(event.getPlayer(), event.getPlayer(), true);
		}
	}
	
	private void healPlayer(Player rightclickedplayer, Player healer, boolean healself)
	{
		// The item is always taken from the healer's hand, even when healing someone else.
		ItemStack helditem = healer.getItemInHand();
		if (helditem == null) // sanity checks
			return;
		if (helditem.getAmount() <= 0)
			return;
		for (HealingItem item: HealingItem.Items)
		{
			if (helditem.getTypeId() == item.itemid)
			{
				// An item with SelfHeal off can still be used on other players.
				if (healself & !item.selfheal)
					return;
				// One item is consumed only if health actually went up. At full health nothing is
				// used.
				if (healPlayerWithItem(rightclickedplayer, item))
				{
					//Reduces the amount of held items.
					int newamount = helditem.getAmount() - 1;
					// The last item clears the hand rather than leaving a stack of zero.
					if (newamount > 0)
					{
						helditem.setAmount(newamount);
					}
					else
					{
						healer.setItemInHand(null);
					}
					if (!healself)
					{
						//let both players know who healed whom.
						rightclickedplayer.sendMessage(ChatColor.DARK_GREEN+"You have just been healed by " + ChatColor.BLUE + healer.getName());
						healer.sendMessage(ChatColor.DARK_GREEN+"You have just healed " + ChatColor.BLUE + rightclickedplayer.getName());
					}
					else
					{
						healer.sendMessage(ChatColor.DARK_GREEN+"You have just healed yourself!"); //message the healer that they just healed themselfs.
					}
				}
				else if (healself)
				{
					rightclickedplayer.sendMessage(ChatColor.DARK_GREEN+"Your health is already full!");
				}
				else
				{
					healer.sendMessage(ChatColor.BLUE + rightclickedplayer.getName() + ChatColor.DARK_GREEN + " is already at full health!");
				}
				// Only the first entry with a matching id is used.
				break;
			}
		}
	}
	
	/**
	 * Heals the player specified.
	 * @param rightclickedplayer
	 * @return false if the player was already at full health
	 */
	private boolean healPlayerWithItem(Player rightclickedplayer, HealingItem item)
	{
		int health = rightclickedplayer.getHealth();
		if (health == rightclickedplayer.getMaxHealth()) //They are already at full max health.
		{
			return false;
		}
		int newhealth = health + item.healthReplenished;
		// Capped at max. For example, health 15 plus Steak's 10 with a max of 20 gives 20, not 25.
		if (newhealth >= rightclickedplayer.getMaxHealth())
		{
			newhealth = rightclickedplayer.getMaxHealth();
		}
		rightclickedplayer.setHealth(newhealth);
		return true;
	}
}
