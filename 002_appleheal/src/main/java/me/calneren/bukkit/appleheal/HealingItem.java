/*
 * Describes one healing food. Its name is the config section key, its type id is matched against
 * the held item, and its heal amount is added to health. The static Items table is shared by the
 * plugin's enable step and its listener.
 */
package me.calneren.bukkit.appleheal;

public class HealingItem {
	
	public HealingItem(String name, int itemid, int healthReplenished) {
		this.name = name;
		this.itemid = itemid;
		this.healthReplenished = healthReplenished;
	}
	
	final public String name;
	final public int itemid;
	/**
	 * Not final because onEnable overwrites it from the config, and the listener reads the changed
	 * value.
	 */
	public int healthReplenished;
	
	public static final HealingItem[] Items =
	{
		new HealingItem("Apple", 260, 6),
		new HealingItem("Golden Apple", 322, 10),
		new HealingItem("Bread", 297, 8),
		new HealingItem("Mushroom Stew", 282, 16),
		new HealingItem("Cooked Porkchop", 320, 10),
		new HealingItem("Raw Pork", 319, 3),
		new HealingItem("Cooked Chicken", 366, 10),
		new HealingItem("Raw Chicken", 365, 3),
		new HealingItem("Steak", 364, 10),
		new HealingItem("Raw Beef", 363, 3),
		new HealingItem("Melon", 360, 4)
	};
}
