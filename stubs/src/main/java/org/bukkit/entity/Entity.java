// Stand-in for the Bukkit API, which no registry serves here: anything a player can right-click.
package org.bukkit.entity;

public interface Entity
{
}
