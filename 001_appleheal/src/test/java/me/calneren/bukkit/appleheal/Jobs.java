package me.calneren.bukkit.appleheal;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.bukkit.ChatColor.BLUE;
import static org.bukkit.ChatColor.DARK_GRAY;
import static org.bukkit.ChatColor.DARK_GREEN;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Starts a part as the stand-in server does, and plays the jobs that several parts share. HealingItem.Items
 * is static and each start reads the config into it, so each start is given the values its job rests on.
 */
class Jobs
{
	/** The items the shared jobs use, as a YAML flow mapping's entries: Apple heals 6 and may self-heal, Bread may not. */
	static final String ITEMS = "Apple: {HealAmount: 6, SelfHeal: true}, Bread: {HealAmount: 8, SelfHeal: false}";

	/** Writes config.yml (none when config is null) and starts the part on the test class path, with pluginsFolder. */
	static Server start(Path pluginsFolder, String config) throws Exception
	{
		if (config != null)
		{
			Path file = configFile(pluginsFolder);
			Files.createDirectories(file.getParent());
			Files.write(file, config.getBytes(StandardCharsets.UTF_8));
		}
		return new Server(Jobs.class.getClassLoader(), pluginsFolder.toFile());
	}

	/** Starts the part with no config, and reads back the config.yml that the start wrote. */
	static FileConfiguration firstStart(Path pluginsFolder) throws Exception
	{
		start(pluginsFolder, null);
		return FileConfiguration.load(configFile(pluginsFolder).toFile());
	}

	/** The plug-in's config.yml in its data folder, which the server names after plugin.yml's name. */
	private static Path configFile(Path pluginsFolder)
	{
		return pluginsFolder.resolve("AppleHeal/config.yml");
	}

	/** Asserts that the section lists every item of part 001's HealingItem, which 003 and 004 use, with its values. */
	static void assertListsEveryItem(ConfigurationSection items)
	{
		for (HealingItem item : HealingItem.Items)
		{
			ConfigurationSection section = items.getConfigurationSection(item.name);
			assertEquals(item.healthReplenished, section.getInt("HealAmount", -1));
			assertEquals(item.selfheal, section.getBoolean("SelfHeal", !item.selfheal));
		}
	}

	/** Asserts that an apple heals a player 10 below full by amount. */
	static void applesHeal(Server server, int amount)
	{
		server.handle("join A", "join B", "B damage 10", "A hold 260 1", "A rightclick B");
		assertEquals(10 + amount, server.player("B").getHealth());
	}

	/** Heals another player by right-clicking them, on a part started with ITEMS; color is the part's message colour. */
	static void healOther(Server server, ChatColor color)
	{
		server.handle("join Healer", "join Wounded", "Wounded damage 10", "Healer damage 5", "Healer hold 260 2",
				"Healer rightclick Wounded");
		Player healer = server.player("Healer");
		Player wounded = server.player("Wounded");
		assertEquals(16, wounded.getHealth());
		assertEquals(15, healer.getHealth());
		assertEquals(1, healer.getItemInHand().getAmount());
		assertEquals(asList(color + "You have just been healed by " + BLUE + "Healer"), wounded.messages);
		assertEquals(asList(color + "You have just healed " + BLUE + "Wounded"), healer.messages);

		// Capped at the maximum, and the last item empties the hand.
		server.handle("Healer rightclick Wounded");
		assertEquals(20, wounded.getHealth());
		assertNull(healer.getItemInHand());

		// At full health nothing is used, and the healer is told.
		server.handle("Healer hold 260 1", "Healer rightclick Wounded");
		assertEquals(1, healer.getItemInHand().getAmount());
		assertEquals(BLUE + "Wounded" + color + " is already at full health!", healer.messages.get(2));

		// An item that heals nothing changes nothing.
		server.handle("Wounded damage 5", "Healer hold 1 1", "Healer rightclick Wounded");
		assertEquals(15, wounded.getHealth());
		assertEquals(1, healer.getItemInHand().getAmount());
		assertEquals(3, healer.messages.size());
	}

	/** Heals oneself by right-clicking air or a block, on a part started with ITEMS. */
	static void healSelf(Server server, ChatColor color)
	{
		server.handle("join P", "P damage 10", "P hold 260 2", "P interact RIGHT_CLICK_AIR");
		Player player = server.player("P");
		assertEquals(16, player.getHealth());
		assertEquals(1, player.getItemInHand().getAmount());
		assertEquals(asList(color + "You have just healed yourself!"), player.messages);

		server.handle("P interact LEFT_CLICK_BLOCK");
		assertEquals(16, player.getHealth());
		server.handle("P interact RIGHT_CLICK_BLOCK");
		assertEquals(20, player.getHealth());
		assertNull(player.getItemInHand());

		// Bread's SelfHeal is false.
		server.handle("P damage 5", "P hold 297 3", "P interact RIGHT_CLICK_AIR");
		assertEquals(15, player.getHealth());
		assertEquals(3, player.getItemInHand().getAmount());
	}

	/** /ah gives any player the version and the console a refusal. */
	static void ahForPlayers(Server server, String version)
	{
		server.handle("join P", "P /ah", "/ah");
		assertEquals(asList("Running Version " + version), server.player("P").messages);
		assertEquals(asList("You must be a player to use this command!"), server.getConsoleSender().messages);
	}

	/** /ah gives operators the version, a non-operator nothing and the console a refusal. */
	static void ahForOperators(Server server, String version)
	{
		server.handle("join Op op", "join P", "Op /ah", "P /ah", "/ah");
		assertEquals(asList(DARK_GREEN + "Currently running version " + version), server.player("Op").messages);
		assertEquals(Collections.emptyList(), server.player("P").messages);
		assertEquals(asList("You must be in-game to run this command!"), server.getConsoleSender().messages);
	}

	/** /selfheal sets an operator below 20 to 20; a non-operator gets nothing. */
	static void selfheal(Server server)
	{
		server.handle("join Op op", "join P", "Op damage 7", "P damage 7", "Op /selfheal", "Op /selfheal", "P /selfheal");
		assertEquals(20, server.player("Op").getHealth());
		assertEquals(asList(DARK_GRAY + "Your health has been healed!", DARK_GRAY + "Your health is already full"),
				server.player("Op").messages);
		assertEquals(13, server.player("P").getHealth());
		assertEquals(Collections.emptyList(), server.player("P").messages);
	}
}
