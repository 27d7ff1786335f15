// Stand-in for the Bukkit API, which no registry serves here: a config read from and written to a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection
{
	/** Reads the file; a missing or empty file gives an empty config. */
	public static FileConfiguration load(File file)
	{
		FileConfiguration config = new FileConfiguration();
		if (file.isFile())
		{
			try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8))
			{
				Map<?, ?> map = new Yaml().load(reader);
				if (map != null)
					config.read(map);
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void save(File file)
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8))
		{
			new Yaml(options).dump(toMap(), writer);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
