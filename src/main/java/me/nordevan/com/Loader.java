/*
 * Starts the plugin: it writes the default config to disk, copies a readme into the data folder,
 * loads settings into a shared Variables object, and then hooks up the chat listener and the
 * nordevan command executor.
 */
package me.nordevan.com;

import java.io.File;

import me.nordevan.com.commands.AllCommands;
import me.nordevan.com.listeners.CheckPlayerChat;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Loader extends JavaPlugin {

	public Variables v;
	private File readmeFile;
	
	public void onEnable() {
		getLogger().info("NordeVan Enabled");
		// Config Setup
		FileConfiguration config = this.getConfig();
		config.options().copyDefaults(true);
		this.saveConfig();
		createReadme();
		
		// This must run after the defaults are saved and before AllCommands is built, because that
		// constructor copies this field.
		v = new Variables(this);
		
		// Registering the Events here
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new CheckPlayerChat(this), this);
		
		// Executing the Commands here!
		this.getCommand("nordevan").setExecutor(new AllCommands(this));
		
	}

	private void createReadme() {
		readmeFile = new File(getDataFolder(), "readme.txt");
        if (!readmeFile.exists()) {
			// Creates the data folder if needed before copying the bundled readme out of the jar.
			readmeFile.getParentFile().mkdirs();
			saveResource("readme.txt", false);
		 }
	}

	public void onDisable() {
		getLogger().info("NordeVan Disabled");
	}
	
}
