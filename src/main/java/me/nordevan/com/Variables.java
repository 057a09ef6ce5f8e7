/*
 * Holds the plugin's messages, switches and blocked-word list in memory, loaded once from the
 * config when the object is constructed. Each message getter turns every & into §, the Minecraft
 * colour-code prefix, so config text can carry colour codes. Each setter except the mute one
 * writes to both the field and the in-memory config but does not save to disk, so callers such as
 * AllCommands call saveConfig afterwards. The mute flag lives only here, so it starts false on
 * each new instance.
 */
package me.nordevan.com;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class Variables {

	/**
	 * The constructor replaces the true initialiser on censorPlayers with the config value;
	 * isChatMuted and color start false.
	 */
	private boolean isChatMuted, color, censorPlayers = true;
	private Loader plugin;
	/**
	 * This is the same object as the plugin's getConfig(), so values set here are what saveConfig
	 * writes.
	 */
	private FileConfiguration config;
	
	// Strings
	private String playerCensorMessage, playerUnknownCommand, invalidPermission, invalidArgLength, wordIsThere, 
					wordIsNotThere, noWordsToClear, wordAdded, wordRemoved, wordCleared, wordListed, 
					overviewHelpMessage, addHelpMessage, clearHelpMessage, listHelpMessage, removeHelpMessage,
					muteHelpMessage, chatMutedMessage, chatUnMutedMessage, playerMutedChatMessage;
	/**
	 * Blocked words as read from the words list; setWords replaces the list as a whole.
	 */
	private List<String> words;

	/**
	 * Reads every key once, so later edits to the config file on disk are not picked up until a
	 * new instance is built. A key with no value and no default leaves its field null.
	 */
	public Variables(Loader instance) {
		
		plugin = instance;
		config = plugin.getConfig();
		playerCensorMessage = config.getString("playerCensorMessage");
		playerUnknownCommand = config.getString("playerUnknownCommand");
		invalidPermission = config.getString("invalidPermission");
		invalidArgLength = config.getString("invalidArgLength");
		wordIsThere = config.getString("wordIsThere");
		wordIsNotThere = config.getString("wordIsNotThere");
		noWordsToClear = config.getString("noWordsToClear");
		wordAdded = config.getString("wordAdded");
		wordRemoved = config.getString("wordRemoved");
		wordCleared = config.getString("wordCleared");
		wordListed = config.getString("wordListed");
		overviewHelpMessage = config.getString("overviewHelpMessage");
		addHelpMessage = config.getString("addHelpMessage");
		clearHelpMessage = config.getString("clearHelpMessage");
		listHelpMessage = config.getString("listHelpMessage");
		removeHelpMessage = config.getString("removeHelpMessage");
		chatMutedMessage = config.getString("chatMutedMessage");
		chatUnMutedMessage = config.getString("chatUnMutedMessage");
		playerMutedChatMessage = config.getString("playerMutedChatMessage");
		muteHelpMessage = config.getString("muteHelpMessage");
		// Muting is never read from config, so the chat always starts unmuted.
		isChatMuted = false;
		color = config.getBoolean("color");
		censorPlayers = config.getBoolean("censorPlayers");
		words = config.getStringList("words");
	}

	/**
	 * replaceAll takes a regex, but & has no special meaning there, so every ampersand is swapped:
	 * "&cNo" becomes "§cNo". A null field throws NullPointerException.
	 */
	public String getMuteHelpMessage() {
		return muteHelpMessage.replaceAll("&", "§");
	}

	/**
	 * Changes only the in-memory config; the file on disk changes when the plugin calls
	 * saveConfig.
	 */
	public void setMuteHelpMessage(String muteHelpMessage) {
		this.muteHelpMessage = muteHelpMessage;
		config.set("muteHelpMessage", muteHelpMessage);
	}

	public String getPlayerMutedChatMessage() {
		return playerMutedChatMessage.replaceAll("&", "§");
	}

	public void setPlayerMutedChatMessage(String playerMutedChatMessage) {
		this.playerMutedChatMessage = playerMutedChatMessage;
		config.set("playerMutedChatMessage", playerMutedChatMessage);
	}

	public boolean getChatMuted() {
		return isChatMuted;
	}
	
	/**
	 * The flag is not written to config, so its state is lost when the plugin is disabled and a
	 * new Variables is created on enable.
	 */
	public void setChatMuted(boolean chatMuted) {
		this.isChatMuted = chatMuted;
	}
	
	/**
	 * Returns the stored list object itself, so a caller that changes it alters this state without
	 * touching the config.
	 */
	public List<String> getWords() {
		return words;
	}

	/**
	 * Stores the given list reference both here and under words in the config; AllCommands passes
	 * a freshly built list and then saves.
	 */
	public void setWords(List<String> words) {
		this.words = words;
		config.set("words", words);
	}

	public String getPlayerCensorMessage() {
		return playerCensorMessage.replaceAll("&", "§");
	}

	public void setPlayerCensorMessage(String playerCensorMessage) {
		this.playerCensorMessage = playerCensorMessage;
		config.set("playerCensorMessage", playerCensorMessage);
	}

	public String getPlayerUnknownCommand() {
		return playerUnknownCommand.replaceAll("&", "§");
	}

	public void setPlayerUnknownCommand(String playerUnknownCommand) {
		this.playerUnknownCommand = playerUnknownCommand;
		config.set("playerUnknownCommand", playerUnknownCommand);
	}

	public String getInvalidPermission() {
		return invalidPermission.replaceAll("&", "§");
	}

	public void setInvalidPermission(String invalidPermission) {
		this.invalidPermission = invalidPermission;
		config.set("invalidPermission", invalidPermission);
	}

	public String getInvalidArgLength() {
		return invalidArgLength.replaceAll("&", "§");
	}

	public void setInvalidArgLength(String invalidArgLength) {
		this.invalidArgLength = invalidArgLength;
		config.set("invalidArgLength", invalidArgLength);
	}

	public String getWordIsThere() {
		return wordIsThere.replaceAll("&", "§");
	}

	public void setWordIsThere(String wordIsThere) {
		this.wordIsThere = wordIsThere;
		config.set("wordIsThere", wordIsThere);
	}

	public String getWordIsNotThere() {
		return wordIsNotThere.replaceAll("&", "§");
	}

	public void setWordIsNotThere(String wordIsNotThere) {
		this.wordIsNotThere = wordIsNotThere;
		config.set("wordIsNotThere", wordIsNotThere);
	}

	public String getNoWordsToClear() {
		return noWordsToClear.replaceAll("&", "§");
	}

	public void setNoWordsToClear(String noWordsToClear) {
		this.noWordsToClear = noWordsToClear;
		config.set("noWordsToClear", noWordsToClear);
	}

	public String getWordAdded() {
		return wordAdded.replaceAll("&", "§");
	}

	public void setWordAdded(String wordAdded) {
		this.wordAdded = wordAdded;
		config.set("wordAdded", wordAdded);
	}

	public String getWordRemoved() {
		return wordRemoved.replaceAll("&", "§");
	}

	public void setWordRemoved(String wordRemoved) {
		this.wordRemoved = wordRemoved;
		config.set("wordRemoved", wordRemoved);
	}

	public String getWordCleared() {
		return wordCleared.replaceAll("&", "§");
	}

	public void setWordCleared(String wordCleared) {
		this.wordCleared = wordCleared;
		config.set("wordCleared", wordCleared);
	}

	public String getWordListed() {
		return wordListed.replaceAll("&", "§");
	}

	public void setWordListed(String wordListed) {
		this.wordListed = wordListed;
		config.set("wordListed", wordListed);
	}

	public String getOverviewHelpMessage() {
		return overviewHelpMessage.replaceAll("&", "§");
	}

	public void setOverviewHelpMessage(String overviewHelpMessage) {
		this.overviewHelpMessage = overviewHelpMessage;
		config.set("overviewHelpMessage", overviewHelpMessage);
	}

	public String getAddHelpMessage() {
		return addHelpMessage.replaceAll("&", "§");
	}

	public void setAddHelpMessage(String addHelpMessage) {
		this.addHelpMessage = addHelpMessage;
		config.set("addHelpMessage", addHelpMessage);
	}

	public String getClearHelpMessage() {
		return clearHelpMessage.replaceAll("&", "§");
	}

	public void setClearHelpMessage(String clearHelpMessage) {
		this.clearHelpMessage = clearHelpMessage;
		config.set("clearHelpMessage", clearHelpMessage);
	}

	public String getListHelpMessage() {
		return listHelpMessage.replaceAll("&", "§");
	}

	public void setListHelpMessage(String listHelpMessage) {
		this.listHelpMessage = listHelpMessage;
		config.set("listHelpMessage", listHelpMessage);
	}

	public String getRemoveHelpMessage() {
		return removeHelpMessage.replaceAll("&", "§");
	}

	public void setRemoveHelpMessage(String removeHelpMessage) {
		this.removeHelpMessage = removeHelpMessage;
		config.set("removeHelpMessage", removeHelpMessage);
	}
	
	/**
	 * Unlike the message getters, the two booleans are returned as read, with no conversion.
	 */
	public boolean isColor() {
		return color;
	}

	public void setColor(boolean color) {
		this.color = color;
		config.set("color", color);
	}

	public boolean isCensorPlayers() {
		return censorPlayers;
	}

	/**
	 * Reaches the disk the same way as the message setters, only after the caller saves.
	 */
	public void setCensorPlayers(boolean censorPlayers) {
		this.censorPlayers = censorPlayers;
		config.set("censorPlayers", censorPlayers);
	}

	public String getChatMutedMessage() {
		return chatMutedMessage.replaceAll("&", "§");
	}

	public void setChatMutedMessage(String chatMutedMessage) {
		this.chatMutedMessage = chatMutedMessage;
		config.set("chatMutedMessage", chatMutedMessage);
	}

	/**
	 * Paired with getChatMutedMessage; AllCommands sends one or the other depending on the mute
	 * toggle's new state.
	 */
	public String getChatUnMutedMessage() {
		return chatUnMutedMessage.replaceAll("&", "§");
	}

	public void setChatUnMutedMessage(String chatUnMutedMessage) {
		this.chatUnMutedMessage = chatUnMutedMessage;
		config.set("chatUnMutedMessage", chatUnMutedMessage);
	}
	
}
