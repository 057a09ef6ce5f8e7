package me.nordevan.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Host;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Loads the plug-in as the host does and acts as players with the permissions each case needs. */
class LoaderTest {

	/**
	 * JUnit gives each test a new empty folder, so words and config never carry over between
	 * tests; only wordsSurviveARestart reuses one folder, across two enables.
	 */
	@TempDir
	File plugins;
	private Host host;
	/**
	 * The default messages and settings, read from the config.yml resource on the test class path.
	 */
	private final Map<String, Object> defaults = new Yaml().load(LoaderTest.class.getResourceAsStream("/config.yml"));

	private void enable() throws Exception {
		host = new Host(LoaderTest.class.getClassLoader(), plugins);
	}

	private static Player player(String... permissions) {
		return new Player("Steve", List.of(permissions));
	}

	private static Player admin() {
		return player("nordevan.manage.add", "nordevan.manage.remove", "nordevan.manage.clear", "nordevan.manage.list");
	}

	/** Types the lines as the player and returns all it was sent meanwhile. */
	private List<String> run(Player player, String... lines) {
		// Clearing first makes the returned list hold only the replies to these lines; it is the
		// player's own list, so it must be checked before that player runs again.
		player.messages.clear();
		for (String line : lines) {
			host.type(player, line);
		}
		return player.messages;
	}

	private String msg(String key) {
		// A default of "&cNo" would give "§cNo", which is the form the plug-in sends.
		return defaults.get(key).toString().replace('&', '§');
	}

	private Map<String, Object> saved() throws Exception {
		return new Yaml().load(Files.readString(new File(plugins, "NordeVan/config.yml").toPath()));
	}

	@Test
	void enableWritesConfigAndReadmeAndRegistersTheCommand() throws Exception {
		enable();
		assertEquals(defaults.keySet(), saved().keySet());
		assertTrue(new File(plugins, "NordeVan/readme.txt").isFile());
		// A bare /nordevan and an unknown subcommand both answer with playerUnknownCommand.
		assertEquals(List.of(msg("playerUnknownCommand"), msg("playerUnknownCommand")),
				run(player(), "/nordevan", "/nordevan what"));
	}

	@Test
	void helpShowsOnlyTheLinesThePlayerMayUse() throws Exception {
		enable();
		assertEquals(List.of(msg("overviewHelpMessage"), msg("listHelpMessage"), msg("muteHelpMessage")),
				run(player("nordevan.manage.help", "nordevan.manage.list", "nordevan.manage.mute"), "/nordevan help"));
	}

	@Test
	void addBlocksTheWordInConfigAndChat() throws Exception {
		enable();
		assertEquals(List.of(msg("wordAdded"), msg("playerCensorMessage")), run(admin(), "/nordevan add Foo", "a FOO b"));
		assertEquals(List.of("foo"), saved().get("words"));
	}

	@Test
	void removeUnblocksTheWord() throws Exception {
		enable();
		run(admin(), "/nordevan add foo");
		assertEquals(List.of(msg("wordRemoved"), "<Steve> a foo b"), run(admin(), "/nordevan remove foo", "a foo b"));
		assertEquals(List.of(), saved().get("words"));
	}

	@Test
	void clearUnblocksAllWords() throws Exception {
		enable();
		run(admin(), "/nordevan add foo", "/nordevan add bar");
		assertEquals(List.of(msg("wordCleared"), "<Steve> foo bar"), run(admin(), "/nordevan clear", "foo bar"));
		assertEquals(List.of(), saved().get("words"));
	}

	@Test
	void listShowsTheWordsOneALine() throws Exception {
		enable();
		run(admin(), "/nordevan add foo", "/nordevan add bar");
		assertEquals(List.of(msg("wordListed"), "foo\nbar"), run(admin(), "/nordevan list"));
	}

	@Test
	void muteTogglesAndOnlyBypassersChat() throws Exception {
		enable();
		Player muter = player("nordevan.manage.mute", "nordevan.bypassmute");
		// The muter holds nordevan.bypassmute, so its own "hi" is still shown while chat is muted.
		assertEquals(List.of(msg("chatMutedMessage"), "<Steve> hi"), run(muter, "/nordevan mute", "hi"));
		assertEquals(List.of(msg("playerMutedChatMessage")), run(player(), "hi"));
		assertEquals(List.of(msg("chatUnMutedMessage")), run(muter, "/nordevan mute"));
		assertEquals(List.of("<Steve> hi"), run(player(), "hi"));
	}

	@Test
	void chatFilterCensorsAndColours() throws Exception {
		enable();
		run(admin(), "/nordevan add bad");
		assertEquals(List.of(msg("playerCensorMessage")), run(player(), "so bad"));
		// A player holding nordevan.uncensorered gets a blocked word through unchanged.
		assertEquals(List.of("<Steve> so bad"), run(player("nordevan.uncensorered"), "so bad"));
		// With nordevan.color "&a" becomes "§a"; without it the text stays as typed.
		assertEquals(List.of("<Steve> §ahi"), run(player("nordevan.color"), "&ahi"));
		assertEquals(List.of("<Steve> &ahi"), run(player(), "&ahi"));
	}

	@Test
	void configTurnsCensoringAndColourOff() throws Exception {
		new File(plugins, "NordeVan").mkdirs();
		// The file is written before enable, so the plug-in reads these values instead of the
		// defaults; censoring and colour then stay off even for a player with nordevan.color.
		Files.writeString(new File(plugins, "NordeVan/config.yml").toPath(), "censorPlayers: false\ncolor: false\nwords: [bad]\n");
		enable();
		assertEquals(List.of("<Steve> bad &a"), run(player("nordevan.color"), "bad &a"));
	}

	@Test
	void eachSubCommandChecksItsPermission() throws Exception {
		enable();
		for (String sub : List.of("help", "add foo", "remove foo", "clear", "list", "mute")) {
			// The third argument names the subcommand in the failure message.
			assertEquals(List.of(msg("invalidPermission")), run(player(), "/nordevan " + sub), sub);
		}
	}

	@Test
	void addAndRemoveNeedAWord() throws Exception {
		enable();
		assertEquals(List.of(msg("invalidArgLength"), msg("invalidArgLength")),
				run(admin(), "/nordevan add", "/nordevan remove"));
	}

	@Test
	void wordListRules() throws Exception {
		enable();
		run(admin(), "/nordevan add foo");
		// Adding "foobar" while "foo" is listed is refused as already there. Removing "bar", which
		// was never added, is refused as not there.
		assertEquals(List.of(msg("wordIsThere"), msg("wordIsNotThere")), run(admin(), "/nordevan add foobar", "/nordevan remove bar"));
		// Once the list is empty, list answers with noWordsToClear.
		assertEquals(List.of(msg("wordCleared"), msg("noWordsToClear")), run(admin(), "/nordevan clear", "/nordevan list"));
	}

	@Test
	void wordsSurviveARestart() throws Exception {
		enable();
		run(admin(), "/nordevan add foo");
		// The second enable reads the words the first run saved in the same folder.
		host.disable();
		enable();
		assertEquals(List.of(msg("playerCensorMessage")), run(player(), "foo"));
	}
}
