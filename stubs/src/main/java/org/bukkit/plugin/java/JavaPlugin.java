// Stand-in for the Bukkit API: the base of a plug-in, with its data folder, config.yml, resources and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private Logger logger;
	private File dataFolder;
	private ClassLoader loader;
	private FileConfiguration config;

	public final void init(Map<String, Object> description, File pluginsFolder, ClassLoader loader) {
		String name = (String) description.get("name");
		this.logger = Logger.getLogger(name);
		this.dataFolder = new File(pluginsFolder, name);
		this.loader = loader;
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Object command : ((Map<?, ?>) declared).keySet()) {
				commands.put(command.toString(), new PluginCommand(command.toString()));
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Logger getLogger() {
		return logger;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			File file = new File(dataFolder, "config.yml");
			try (InputStream values = file.exists() ? new FileInputStream(file) : null;
					InputStream defaults = loader.getResourceAsStream("config.yml")) {
				config = new FileConfiguration(values, defaults);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}

	public void saveResource(String name, boolean replace) {
		File out = new File(dataFolder, name);
		try (InputStream in = loader.getResourceAsStream(name)) {
			if (in == null) {
				throw new IllegalArgumentException("The plug-in holds no resource " + name);
			}
			// An existing file is left as it is without a word here, whereas Bukkit logs a warning
			// that it already exists.
			if (replace || !out.exists()) {
				out.getParentFile().mkdirs();
				Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
