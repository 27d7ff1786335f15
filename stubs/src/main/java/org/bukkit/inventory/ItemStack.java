// Stand-in for the Bukkit API, which no registry serves here: a stack of items of one type id.
package org.bukkit.inventory;

public class ItemStack
{
	private final int typeId;
	private int amount;

	public ItemStack(int typeId, int amount)
	{
		this.typeId = typeId;
		this.amount = amount;
	}

	public int getTypeId()
	{
		return typeId;
	}

	public int getAmount()
	{
		return amount;
	}

	public void setAmount(int amount)
	{
		this.amount = amount;
	}

	@Override
	public String toString()
	{
		return amount + " of " + typeId;
	}
}
