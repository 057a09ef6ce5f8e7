/*
 * Handles the bc and nordevan player commands that manage a word list stored under the "words" key
 * of the plugin config, with help, add, remove, clear and list subcommands. Each subcommand checks
 * its own bc.manage permission before acting. Every reply text comes from the Variables instance
 * built in the constructor. Changes are written back with set followed by saveConfig, so the list
 * persists.
 */
package me.nordevan.com;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class AllCommands implements CommandExecutor {
	
	Loader plugin;
	Variables v;
	
	public AllCommands(Loader instance) {
		plugin = instance;
		v = new Variables(instance);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		FileConfiguration config = plugin.getConfig();
		// Non-player senders get no reply, and every path returns true, so Bukkit never falls back
		// to printing the command's usage text.
		if(!(sender instanceof Player)) {
			return true;
		}
		
		Player p = (Player) sender;
		
		// The label is the alias actually typed, so only these two aliases are handled; any other
		// alias routed here returns silently.
		if(!(label.equalsIgnoreCase("bc")) && !(label.equalsIgnoreCase("nordevan"))) {
			return true;
		}
		
		if(args.length == 0) {
			p.sendMessage(v.getPlayerUnknownCommand());
			return true;
		}
		
		if(args[0].equalsIgnoreCase("help")) {
			if(!(p.hasPermission("bc.manage.help"))) {
				p.sendMessage(v.getInvalidPermission());
				return true;
			}
			
			p.sendMessage(v.getOverviewHelpMessage());
			if(p.hasPermission("bc.manage.add")) {
				p.sendMessage(v.getAddHelpMessage());
			}
			if(p.hasPermission("bc.manage.clear")) {
				p.sendMessage(v.getClearHelpMessage());
			}
			if(p.hasPermission("bc.manage.list")) {
				p.sendMessage(v.getListHelpMessage());
			}
			if(p.hasPermission("bc.manage.remove")) {
				p.sendMessage(v.getRemoveHelpMessage());
			}
			return true;
		}
		
		if(args[0].equalsIgnoreCase("add")) {
			if(!(p.hasPermission("bc.manage.add"))) {
				p.sendMessage(v.getInvalidPermission());
				return true;
			}
			
			if(args.length == 1) {
				p.sendMessage(v.getInvalidArgLength());
				return true;
			}
			
			String word = args[1].toLowerCase();
			List<String> bl = config.getStringList("words");
			// This is a substring test against each stored entry: with "bad" stored, adding
			// "badword" is refused because it contains "bad", yet adding "bad" while only
			// "badword" is stored succeeds.
			for(int i = 0; i < bl.size(); i++) {
				if(word.toLowerCase().contains(bl.get(i))) {
					p.sendMessage(v.getWordIsThere());
					return true;
				}
			}
			bl.add(word);
			config.set("words", bl);
			plugin.saveConfig();
			p.sendMessage(v.getWordAdded());
			return true;
		}
		
		if(args[0].equalsIgnoreCase("remove")) {
			if(!(p.hasPermission("bc.manage.remove"))) {
				p.sendMessage(v.getInvalidPermission());
				return true;
			}
			
			if(args.length == 1) {
				p.sendMessage(v.getInvalidArgLength());
				return true;
			}
			
			String word = args[1].toLowerCase();
			List<String> bl = config.getStringList("words");
			for(int i = 0; i < bl.size(); i++) {
				// Removal needs an exact match of the lowercased argument, so "bad" will not
				// remove a stored "badword".
				if(word.equals(bl.get(i))) {
					bl.remove(word);
					config.set("words", bl);
					plugin.saveConfig();
					p.sendMessage(v.getWordRemoved());
					return true;
				}
			}
			p.sendMessage(v.getWordIsNotThere());
			return true;
		}
		
		if(args[0].equalsIgnoreCase("clear")) {
			if(!(p.hasPermission("bc.manage.clear"))) {
				p.sendMessage(v.getInvalidPermission());
				return true;
			}
			
			// Clearing writes an empty list without checking whether any words were present.
			List<String> bl = new ArrayList<String>();
			config.set("words", bl);
			plugin.saveConfig();
			p.sendMessage(v.getWordCleared());
			return true;
		}
		
		if(args[0].equalsIgnoreCase("list")) {
			if(!(p.hasPermission("bc.manage.list"))) {
				p.sendMessage(v.getInvalidPermission());
				return true;
			}
			
			List<String> bl = config.getStringList("words");
			if(bl.size() == 0) {
				p.sendMessage(v.getNoWordsToClear());
				return true;
			}
			p.sendMessage(v.getWordListed());
			// One blocked word per line
			String msg = bl.get(0);
			// Joining starts from the first entry so there is no leading newline; for example, [a,
			// b, c] becomes "a\nb\nc" and is sent as one message.
			for(int i = 1; i < bl.size(); i++) {
				msg = msg + "\n" + bl.get(i);
			}
			p.sendMessage(msg);
			return true;
		}
		
		// Any other first argument falls through to the unknown-command message.
		p.sendMessage(v.getPlayerUnknownCommand());
		return true;
	}

}
