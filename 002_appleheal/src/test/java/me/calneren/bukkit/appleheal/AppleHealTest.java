/*
 * Starts part 002's plug-in through Jobs and checks four things. Its first start writes a section
 * per item that holds only HealAmount. A later start reads an edited amount. /ah answers players
 * with 0.2. Right-clicking another player heals them, with dark green messages.
 */
package me.calneren.bukkit.appleheal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.bukkit.ChatColor.DARK_GREEN;

import java.nio.file.Path;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AppleHealTest
{
	@TempDir
	Path plugins;

	@Test
	void firstStartWritesEveryHealAmountAndNextStartReadsEdits() throws Exception
	{
		FileConfiguration written = Jobs.firstStart(plugins);
		for (HealingItem item : HealingItem.Items)
		{
			ConfigurationSection section = written.getConfigurationSection(item.name);
			assertEquals(item.healthReplenished, section.getInt("HealAmount", -1));
			// This part writes no SelfHeal key, so Jobs.assertListsEveryItem, which compares
			// SelfHeal as well, cannot be used here.
			assertFalse(section.contains("SelfHeal"));
		}
		// The edit gives no SelfHeal, yet applesHeal still expects B to go from 10 to 12.
		Jobs.applesHeal(Jobs.start(plugins, "Apple: {HealAmount: 2}"), 2);
	}

	@Test
	void ahAnswersPlayersWithTheVersionAndRefusesTheConsole() throws Exception
	{
		Jobs.ahForPlayers(Jobs.start(plugins, null), "0.2");
	}

	@Test
	void rightClickingAPlayerHealsThem() throws Exception
	{
		Jobs.healOther(Jobs.start(plugins, "{" + Jobs.ITEMS + "}"), DARK_GREEN);
	}
}
