// Stand-in for the Bukkit API, which no registry serves here: config values under plain keys, nested sections as sections.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigurationSection
{
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	/** Takes a map as YAML reads it; nested maps become sections. */
	protected void read(Map<?, ?> map)
	{
		for (Map.Entry<?, ?> entry : map.entrySet())
		{
			if (entry.getValue() instanceof Map)
				createSection(String.valueOf(entry.getKey())).read((Map<?, ?>) entry.getValue());
			else
				set(String.valueOf(entry.getKey()), entry.getValue());
		}
	}

	/** Gives the values as nested maps, in the order they were set, for YAML to write. */
	protected Map<String, Object> toMap()
	{
		Map<String, Object> map = new LinkedHashMap<String, Object>(values);
		for (Map.Entry<String, Object> entry : map.entrySet())
		{
			if (entry.getValue() instanceof ConfigurationSection)
				entry.setValue(((ConfigurationSection) entry.getValue()).toMap());
		}
		return map;
	}

	public ConfigurationSection getConfigurationSection(String path)
	{
		Object value = values.get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public ConfigurationSection createSection(String path)
	{
		ConfigurationSection section = new ConfigurationSection();
		values.put(path, section);
		return section;
	}

	public void set(String path, Object value)
	{
		values.put(path, value);
	}

	public boolean contains(String path)
	{
		return values.containsKey(path);
	}

	public int getInt(String path, int def)
	{
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	public boolean getBoolean(String path)
	{
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def)
	{
		Object value = values.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}
}
