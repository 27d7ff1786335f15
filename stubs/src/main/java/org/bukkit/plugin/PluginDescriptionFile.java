// Stand-in for the Bukkit API, which no registry serves here: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in)
	{
		yaml = new Yaml().load(in);
	}

	/**
	 * A missing name gives "null" here, where Bukkit rejects the plugin.yml.
	 */
	public String getName()
	{
		return String.valueOf(yaml.get("name"));
	}

	public String getMain()
	{
		return String.valueOf(yaml.get("main"));
	}

	public String getVersion()
	{
		return String.valueOf(yaml.get("version"));
	}

	public boolean hasCommand(String name)
	{
		Object commands = yaml.get("commands");
		return commands instanceof Map && ((Map<?, ?>) commands).containsKey(name);
	}
}
