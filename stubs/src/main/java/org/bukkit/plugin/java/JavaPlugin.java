// Stand-in, not the Bukkit API: a plug-in with a data folder and a config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	/** Given by the host before onEnable: plugins/<name> on the server, a temporary folder in a test. */
	public void setDataFolder(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}

	/** Copies config.yml from the plug-in's own jar into its data folder unless a file is there already. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(defaults, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig() {
		// No jar defaults, and a missing file throws; Bukkit uses the jar's config.yml as
		// defaults.
		if (config == null) {
			try (Reader reader = Files.newBufferedReader(new File(dataFolder, "config.yml").toPath())) {
				config = new FileConfiguration(new Yaml().load(reader));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
