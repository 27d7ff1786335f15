// Stand-in for the Bukkit game server, which no registry serves here: loads one plug-in and plays its jobs from console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
	private static final String HINT = "Lines: join NAME [op] | NAME hold ID AMOUNT | NAME damage N | NAME rightclick OTHER"
			+ " | NAME interact ACTION | NAME hunger | NAME /COMMAND [ARGS] | /COMMAND [ARGS] | NAME status | stop";

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final CommandSender console = new CommandSender("console", true);
	private final PluginDescriptionFile description;
	private final JavaPlugin plugin;

	/** Reads plugin.yml and the main class through the loader, gives the plug-in pluginsFolder/NAME as its data folder and enables it. */
	public Server(ClassLoader loader, File pluginsFolder) throws ReflectiveOperationException
	{
		description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception
	{
		if (args.length != 1 || !new File(args[0]).isFile())
		{
			System.err.println("Usage: java -jar bukkit-standin.jar PLUGIN.jar");
			System.exit(2);
		}
		Server server = new Server(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}), new File("plugins"));
		System.out.println(HINT);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop"))
			server.handle(line);
		server.plugin.onDisable();
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public CommandSender getConsoleSender()
	{
		return console;
	}

	public Player player(String name)
	{
		Player player = players.get(name);
		if (player == null)
			throw new IllegalArgumentException("no player named " + name + " has joined");
		return player;
	}

	/** Plays console lines, as typed after the start. */
	public void handle(String... lines)
	{
		for (String line : lines)
		{
			String[] words = line.trim().split("\\s+");
			try
			{
				if (words[0].equals("join"))
					players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op")));
				else if (words[0].startsWith("/"))
					command(console, words, 0);
				else if (!words[0].isEmpty())
					play(player(words[0]), words);
			}
			catch (IndexOutOfBoundsException | IllegalArgumentException e)
			{
				System.out.println("Cannot play '" + line + "' (" + e.getMessage() + "). " + HINT);
			}
		}
	}

	private void play(Player player, String[] words)
	{
		if (words[1].startsWith("/"))
		{
			command(player, words, 1);
			return;
		}
		switch (words[1])
		{
			case "hold":
				int amount = Integer.parseInt(words[3]);
				player.setItemInHand(amount == 0 ? null : new ItemStack(Integer.parseInt(words[2]), amount));
				break;
			case "damage":
				player.setHealth(Math.max(0, player.getHealth() - Integer.parseInt(words[2])));
				break;
			case "rightclick":
				// The listener expects the entity event before the interact event.
				pluginManager.callEvent(new PlayerInteractEntityEvent(player, player(words[2])));
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
				break;
			case "interact":
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2])));
				break;
			case "hunger":
				FoodLevelChangeEvent event = new FoodLevelChangeEvent(player.getFoodLevel() - 1);
				pluginManager.callEvent(event);
				// The level is set even if a handler cancelled the event; in Bukkit, a cancelled
				// FoodLevelChangeEvent leaves the food level unchanged.
				player.setFoodLevel(event.getFoodLevel());
				break;
			case "status":
				ItemStack hand = player.getItemInHand();
				System.out.println(player.getName() + ": health " + player.getHealth() + " of " + player.getMaxHealth()
						+ ", food " + player.getFoodLevel() + ", hand " + (hand == null ? "empty" : hand));
				break;
			default:
				throw new IllegalArgumentException("unknown action " + words[1]);
		}
	}

	private void command(CommandSender sender, String[] words, int at)
	{
		String label = words[at].substring(1);
		// The boolean from onCommand is dropped here, whereas Bukkit sends the command's
		// plugin.yml usage to the sender when it is false.
		if (description.hasCommand(label))
			plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, at + 1, words.length));
		else
			System.out.println("Unknown command");
	}
}
