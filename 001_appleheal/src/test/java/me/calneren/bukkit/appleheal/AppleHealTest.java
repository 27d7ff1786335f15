/*
 * Starts part 001's plug-in through Jobs and checks three things. A first start with no config.yml
 * writes each item's HealAmount and SelfHeal at the top level. /ah answers players with 0.1. A
 * held item heals the player holding it.
 */
package me.calneren.bukkit.appleheal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.bukkit.ChatColor.DARK_GREEN;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AppleHealTest
{
	@TempDir
	Path plugins;

	@Test
	void firstStartWritesEveryItemAndNextStartReadsEdits() throws Exception
	{
		Jobs.assertListsEveryItem(Jobs.firstStart(plugins));
		// The second start reads the same temporary folder. B drops from 20 to 10, so health 12
		// shows that the edited HealAmount 2 was read.
		Jobs.applesHeal(Jobs.start(plugins, "Apple: {HealAmount: 2, SelfHeal: true}"), 2);
	}

	@Test
	void ahAnswersPlayersWithTheVersionAndRefusesTheConsole() throws Exception
	{
		Jobs.ahForPlayers(Jobs.start(plugins, null), "0.1");
	}

	@Test
	void rightClickingAirOrABlockHealsTheHolder() throws Exception
	{
		Jobs.healSelf(Jobs.start(plugins, "{" + Jobs.ITEMS + "}"), DARK_GREEN);
	}
}
