// Stand-in for the Bukkit API, which no registry serves here: a food level is about to change to the level this event holds.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event
{
	private int foodLevel;

	public FoodLevelChangeEvent(int foodLevel)
	{
		this.foodLevel = foodLevel;
	}

	public int getFoodLevel()
	{
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel)
	{
		this.foodLevel = foodLevel;
	}
}
