// Stand-in for the Bukkit API, which no registry serves here: chat colours as their codes.
package org.bukkit;

public enum ChatColor
{
	DARK_GREEN('2'), BLUE('9'), DARK_GRAY('8'), DARK_AQUA('3');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
