/*
 * Checks part 003's plug-in, whose config nests the items under Food Statistics next to a Show
 * Text In-Game switch. Most tests start it with CONFIG and play console lines through
 * Server.handle. One test calls the PluginManager directly so it can read the event's cancelled
 * flag afterwards. /ah and /selfheal answer operators only.
 */
package me.calneren.bukkit.appleheal;

import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.bukkit.ChatColor.DARK_AQUA;

import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AppleHealTest
{
	/**
	 * Nesting Jobs.ITEMS under Food Statistics gives Apple 6 and Bread 8, the amounts that
	 * healOther and healSelf count on.
	 */
	private static final String CONFIG = "{Show Text In-Game: true, Food Statistics: {" + Jobs.ITEMS + "}}";

	@TempDir
	Path plugins;

	@Test
	void firstStartWritesShowTextAndEveryItemAndNextStartReadsEdits() throws Exception
	{
		FileConfiguration written = Jobs.firstStart(plugins);
		assertTrue(written.getBoolean("Show Text In-Game"));
		Jobs.assertListsEveryItem(written.getConfigurationSection("Food Statistics"));
		// Apple 2 under Food Statistics: applesHeal expects 10 + 2 = 12.
		Jobs.applesHeal(Jobs.start(plugins, "Food Statistics: {Apple: {HealAmount: 2, SelfHeal: true}}"), 2);
	}

	@Test
	void ahAnswersOperatorsOnly() throws Exception
	{
		Jobs.ahForOperators(Jobs.start(plugins, null), "0.3");
	}

	@Test
	void selfhealHealsOperators() throws Exception
	{
		Jobs.selfheal(Jobs.start(plugins, null));
	}

	@Test
	void rightClickingAPlayerHealsThem() throws Exception
	{
		Jobs.healOther(Jobs.start(plugins, CONFIG), DARK_AQUA);
	}

	@Test
	void rightClickingAirOrABlockHealsTheHolder() throws Exception
	{
		Jobs.healSelf(Jobs.start(plugins, CONFIG), DARK_AQUA);
	}

	@Test
	void hungerLeavesTheFoodLevelAt20() throws Exception
	{
		Server server = Jobs.start(plugins, CONFIG);
		// The hunger line offers level 19, and Server applies the event's level even when the
		// event is cancelled, so only a handler that sets it to 20 passes.
		server.handle("join P", "P hunger");
		assertEquals(20, server.player("P").getFoodLevel());
	}

	@Test
	void aClickIsCancelledWhileAHealingItemIsHeld() throws Exception
	{
		Server server = Jobs.start(plugins, CONFIG);
		server.handle("join P", "P hold 260 1");
		// The event is built here, not through an interact line, so its cancelled flag can be read
		// after callEvent.
		PlayerInteractEvent click = new PlayerInteractEvent(server.player("P"), Action.RIGHT_CLICK_AIR);
		server.getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());
		server.handle("P hold 1 1");
		click = new PlayerInteractEvent(server.player("P"), Action.RIGHT_CLICK_AIR);
		server.getPluginManager().callEvent(click);
		assertFalse(click.isCancelled());
	}

	@Test
	void showTextFalseSilencesHeals() throws Exception
	{
		// Healer heals Wounded from 10 to 16, then itself from 10 to 16 with the second of three
		// items, and /selfheal as operator lifts it to 20. None of the three sends a message.
		Server server = Jobs.start(plugins, "{Show Text In-Game: false, Food Statistics: {" + Jobs.ITEMS + "}}");
		server.handle("join Healer op", "join Wounded", "Wounded damage 10", "Healer damage 10", "Healer hold 260 3",
				"Healer rightclick Wounded", "Healer interact RIGHT_CLICK_AIR", "Healer /selfheal");
		assertEquals(16, server.player("Wounded").getHealth());
		assertEquals(20, server.player("Healer").getHealth());
		assertEquals(1, server.player("Healer").getItemInHand().getAmount());
		assertEquals(emptyList(), server.player("Healer").messages);
		assertEquals(emptyList(), server.player("Wounded").messages);
	}
}
