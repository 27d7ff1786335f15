/*
 * Holds the shared table of healing foods, each pairing a config section name and item type id
 * with a heal amount and self-heal flag. On enable those two values are read from config or
 * written back as defaults, and the listener heals with the first entry whose id matches the held
 * item.
 */
package me.calneren.bukkit.appleheal;

public class HealingItem
{
	public final String name;
	public final int itemid;
	/**
	 * Not final, because values loaded from the config replace these defaults at enable.
	 */
	public int healthReplenished;
	public boolean selfheal;
	public HealingItem(String name, int itemid, int healthReplenished, boolean selfheal)
	{
		this.name = name;
		this.selfheal = selfheal;
		this.itemid = itemid;
		this.healthReplenished = healthReplenished;
	}
	
	public final static HealingItem[] Items =
	{
		new HealingItem("Apple",260,6,true),
		new HealingItem("Golden Apple",322,10,true),
		new HealingItem("Bread",297,8,true),
		new HealingItem("Mushroom Stew",282,16,true),
		new HealingItem("Cooked Porkchop",320,10,true),
		new HealingItem("Raw Pork",319,3,true),
		new HealingItem("Cooked Chicken",366,10,true),
		new HealingItem("Raw Chicken",365,3,true),
		new HealingItem("Steak",364,10,true),
		new HealingItem("Raw Beef",363,3,true),
		new HealingItem("Melon",360,4,true),
	};
}
