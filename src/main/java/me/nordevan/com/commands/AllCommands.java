/*
 * Handles /nordevan and its subcommands help, add, remove, clear, list and mute for players only,
 * each behind its own nordevan.manage permission. Word edits read the list from the plugin config,
 * change it, push it through Variables.setWords and then save the config to disk, while replies
 * come from the coloured messages in Variables. Every path returns true.
 */
package me.nordevan.com.commands;

import java.util.ArrayList;
import java.util.List;

import me.nordevan.com.Loader;
import me.nordevan.com.Variables;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class AllCommands implements CommandExecutor {

	Loader plugin;
	/**
	 * Copied once in the constructor, so Loader must set v before creating this executor.
	 */
	Variables v;
	public AllCommands(Loader instance) {
		plugin = instance;
		v = plugin.v;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		FileConfiguration config = plugin.getConfig(); 
		
		// Console and other non-player senders get no reply.
		if (!(sender instanceof Player)) return true;
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("nordevan")) {
			if (args.length == 0) {
				p.sendMessage(v.getPlayerUnknownCommand());
				return true;
			} else {
			
				// Start checking arguments
				if (args[0].equalsIgnoreCase("help")) {
		
					if (!p.hasPermission("nordevan.manage.help")) {
						p.sendMessage(v.getInvalidPermission());
						return true;
					} else {
						// The overview is always sent; each subcommand's help line follows only if
						// the player holds that subcommand's permission.
						p.sendMessage(v.getOverviewHelpMessage());
						if (p.hasPermission("nordevan.manage.add")) {
							p.sendMessage(v.getAddHelpMessage());
						}
						if (p.hasPermission("nordevan.manage.clear")) {
							p.sendMessage(v.getClearHelpMessage());
						}
						if (p.hasPermission("nordevan.manage.list")) {
							p.sendMessage(v.getListHelpMessage());
						}
						if (p.hasPermission("nordevan.manage.mute")) {
							p.sendMessage(v.getMuteHelpMessage());
						}
						if (p.hasPermission("nordevan.manage.remove")) {
							p.sendMessage(v.getRemoveHelpMessage());
						}
					}
						
				} else if (args[0].equalsIgnoreCase("add")) {
		
					if (!p.hasPermission("nordevan.manage.add")) {
						p.sendMessage(v.getInvalidPermission());
						return true;
					} else {
						if (args.length == 1) {
							p.sendMessage(v.getInvalidArgLength());
							return true;
						} else {
					
							// Only the first argument after add is used; any extra words are
							// ignored.
							String word = args[1].toLowerCase();
							List<String> bl = config.getStringList("words");
							// Rejects the word when it contains any listed entry: with bad listed,
							// adding badger reports wordIsThere and leaves the list unchanged.
							for (int i = 0; i < bl.size(); i++) {
								if (word.toLowerCase().contains(bl.get(i))) {
									p.sendMessage(v.getWordIsThere());
									return true;
								}
							}
							
							bl.add(word);
							v.setWords(bl);
							// Writes the in-memory config, already updated by setWords, to disk.
							plugin.saveConfig();
							p.sendMessage(v.getWordAdded());
							return true;
				
						}
					}
					
				} else if (args[0].equalsIgnoreCase("remove")) {
		
					if (!p.hasPermission("nordevan.manage.remove")) {
						p.sendMessage(v.getInvalidPermission());
						return true;
					} else {
						if (args.length == 1) {
							p.sendMessage(v.getInvalidArgLength());
							return true;
						} else {
					
							// The word is lowercased, so listed entries that hold capitals never
							// match here.
							String word = args[1].toLowerCase();
							List<String> bl = config.getStringList("words");
							for (int i = 0; i < bl.size(); i++) {
								if (word.equals(bl.get(i))) {
									// Removes only the first equal entry.
									bl.remove(word);
									v.setWords(bl);
									plugin.saveConfig();
									p.sendMessage(v.getWordRemoved());
									return true;
								}
							}
							
							p.sendMessage(v.getWordIsNotThere());
							return true;
						}
					}
							
				} else if (args[0].equalsIgnoreCase("clear")) {
		
					if (!p.hasPermission("nordevan.manage.clear")) {
						p.sendMessage(v.getInvalidPermission());
						return true;
					}
					// Clearing an already empty list still reports wordCleared.
					List<String> bl = new ArrayList<String>();
					v.setWords(bl);
					plugin.saveConfig();
					p.sendMessage(v.getWordCleared());
					return true;
					
				} else if (args[0].equalsIgnoreCase("list")) {
		
					if (!p.hasPermission("nordevan.manage.list")) {
						p.sendMessage(v.getInvalidPermission());
						return true;
					} else {
						List<String> bl = config.getStringList("words");
						// An empty list gets the noWordsToClear message.
						if (bl.size() == 0) {
							p.sendMessage(v.getNoWordsToClear());
							return true;
						} else {
							p.sendMessage(v.getWordListed());
							// Entries are joined with newlines, so [a, b, c] is sent as one
							// message of a, newline, b, newline, c, after the wordListed header.
							String msg = bl.get(0);
							for (int i = 1; i < bl.size(); i++) {
								msg += "\n" + bl.get(i);
							}
							p.sendMessage(msg);
							return true;
						}
					}
							
				} else if (args[0].equalsIgnoreCase("mute")) {
		
					if (!p.hasPermission("nordevan.manage.mute")) {
						p.sendMessage(v.getInvalidPermission());
						return true;
					} else {
						// Flips the in-memory flag, and the reply names the new state.
						if (v.getChatMuted()) {
							v.setChatMuted(false);
							p.sendMessage(v.getChatUnMutedMessage());
						} else {
							v.setChatMuted(true);
							p.sendMessage(v.getChatMutedMessage());
						}
						return true;
					}
					
				} else {
					// Any other first argument gets the unknown-command message.
					p.sendMessage(v.getPlayerUnknownCommand());
					return true;
				}
			}
		}
		return true;
	}

}
