// Stand-in for the Bukkit API, which no registry serves here: a player with health (max 20), a food level and one hand.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender implements Entity
{
	private int health = 20;
	private int foodLevel = 20;
	private ItemStack itemInHand;

	public Player(String name, boolean op)
	{
		super(name, op);
	}

	public int getHealth()
	{
		return health;
	}

	public void setHealth(int health)
	{
		this.health = health;
	}

	public int getMaxHealth()
	{
		return 20;
	}

	public int getFoodLevel()
	{
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel)
	{
		this.foodLevel = foodLevel;
	}

	public ItemStack getItemInHand()
	{
		return itemInHand;
	}

	public void setItemInHand(ItemStack item)
	{
		itemInHand = item;
	}
}
