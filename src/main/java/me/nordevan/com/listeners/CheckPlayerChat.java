/*
 * Filters chat: while chat is muted, players without the bypass permission are warned and their
 * message cancelled; otherwise, colour codes are applied for permitted players, and messages
 * containing a listed word are cancelled with a warning.
 */
package me.nordevan.com.listeners;

import java.util.List;

import me.nordevan.com.Loader;
import me.nordevan.com.Variables;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class CheckPlayerChat implements Listener{
	
	Loader plugin;
	Variables v;
	
	public CheckPlayerChat(Loader instance){
		plugin = instance;
	    v = plugin.v;
	}

	@EventHandler
	public void onPlayerChat(final AsyncPlayerChatEvent e){
		String msg = e.getMessage();
		Player p = e.getPlayer();
		List<String> bl = v.getWords();
		if(v.getChatMuted() == true && !p.hasPermission("nordevan.bypassmute")){
			p.sendMessage(v.getPlayerMutedChatMessage());
			e.setCancelled(true);
			return;
		}else{
			if(p.hasPermission("nordevan.color") && v.isColor()){
				e.setMessage( msg.replaceAll("&", "§") );
			}
			if((v.isCensorPlayers()) && (!p.hasPermission("nordevan.uncensorered"))){
				for(int i = 0; i<bl.size();i++){
					// Checks the original lowercased text, so list entries must be lowercase to
					// match; with no break, each matching word sends the warning again.
					if(msg.toLowerCase().contains(bl.get(i))){
						p.sendMessage(v.getPlayerCensorMessage());
						e.setCancelled(true);
					}
				}
			}
		}
	}
}
