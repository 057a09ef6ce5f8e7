// Stand-in for a Minecraft server: loads one plug-in jar as a server does and lets one player type commands and chat.
// Usage: java -jar bukkit-stand-in.jar <plug-in jar> <player name> [permission ...]
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Host {

	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	/** Reads plugin.yml from the plug-in's class loader, creates its main class and enables it. */
	public Host(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Bukkit.pluginManager = pluginManager;
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
				.getDeclaredConstructor().newInstance();
		plugin.init(description, pluginsFolder, loader);
		plugin.onEnable();
	}

	/** What the player types: "/nordevan add foo" runs a command; any other line is chat, shown unless cancelled. */
	public void type(Player player, String line) {
		if (line.startsWith("/")) {
			String[] words = line.substring(1).trim().split(" +");
			PluginCommand command = plugin.getCommand(words[0].toLowerCase());
			if (command == null) {
				player.sendMessage("Unknown command: /" + words[0]);
			} else {
				command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		} else {
			// Handlers run on the calling thread here, whereas a server fires this event
			// asynchronously for player chat.
			AsyncPlayerChatEvent event = pluginManager.callEvent(new AsyncPlayerChatEvent(player, line));
			if (!event.isCancelled()) {
				player.sendMessage("<" + player.getName() + "> " + event.getMessage());
			}
		}
	}

	public void disable() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		Player player = new Player(args[1], Arrays.asList(args).subList(2, args.length));
		URL jar = new File(args[0]).toURI().toURL();
		Host host = new Host(new URLClassLoader(new URL[] { jar }, Host.class.getClassLoader()), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			host.type(player, line);
			player.messages.forEach(System.out::println);
			player.messages.clear();
		}
		host.disable();
	}
}
