/*
 * Drives the plugin through the stub console: each test joins fake players with given permissions,
 * types console lines and compares what was printed to standard output. start() sends System.out
 * into a buffer, boots a fresh server in a temporary folder and loads the compiled classes as the
 * plugin. run() empties the buffer before its lines, so each assertion sees only their output.
 * Players print what they are sent as "Name: text", which is what the expected strings match.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import console.Console;

public class DevChatTest {
	/**
	 * Prefixes end in a space because the sender's name follows straight after them.
	 */
	private static final String DEV = "§l[§6§lDeveloperChat§r§l]§r ";
	private static final String ADMIN = "§l[§4§lAdminChat§r§l]§r ";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console console;

	@Before
	public void start() throws Exception {
		// Autoflush with UTF-8, so the § signs decode back intact in run().
		System.setOut(new PrintStream(out, true, "UTF-8"));
		console = new Console(folder.getRoot());
		// target/classes is loaded like a jar, so plugin.yml and config.yml must already have been
		// copied there by the build.
		console.load(new File("target/classes"));
	}

	/** Runs the lines and returns what the server printed for them. */
	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			console.handle(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void chatSwitchesChannelAndShowsUsage() throws Exception {
		run("join Steve DevChat.write.dev DevChat.write.admin");
		assertTrue(run("Steve /chat dev").contains("§6Developer §rChat!"));
		assertTrue(run("Steve /chat admin").contains("§4Admin §rChat!"));
		assertTrue(run("Steve /chat all").contains("§aNormal §rChat!"));
		// Two arguments are rejected with the usage text.
		assertTrue(run("Steve /chat dev admin").contains("Correct usage: §r§l/chat"));
	}

	@Test
	public void channelChatReachesOnlyItsReaders() throws Exception {
		run("join Steve DevChat.write.dev DevChat.write.admin", "join Alex DevChat.read.dev", "join Carl DevChat.read.admin",
				"Steve /chat dev");
		// Exact equality also shows that the normal broadcast was cancelled, and that Steve, who
		// can write but not read dev, gets nothing.
		assertEquals("Alex: " + DEV + "Steve: hi\n", run("Steve hi"));
		run("Steve /chat admin");
		assertEquals("Carl: " + ADMIN + "Steve: ho\n", run("Steve ho"));
		run("Steve /chat normal");
		// After switching back, text goes out as ordinary chat to everyone.
		assertTrue(run("Steve hey").contains("Alex: <Steve> hey"));
	}

	@Test
	public void colourCodesNeedThePermission() throws Exception {
		run("join Steve DevChat.color.normal", "join Alex");
		// Steve holds the colour permission, so &a becomes §a, while Alex's text stays as typed.
		assertTrue(run("Steve &ahi").contains("Alex: <Steve> §ahi"));
		assertTrue(run("Alex &ahi").contains("Alex: <Alex> &ahi"));
	}

	/** Also a first start: the prefix comes from the config.yml in the jar, not "null". */
	@Test
	public void devchatReachesReaders() throws Exception {
		run("join Steve DevChat.write.dev", "join Alex DevChat.read.dev");
		assertEquals("Alex: " + DEV + "Steve: hi all \n", run("Steve /devchat hi all"));
	}

	@Test
	public void adminchatReachesReaders() throws Exception {
		run("join Steve DevChat.write.admin", "join Alex DevChat.read.admin", "join Carl DevChat.read.dev");
		// Carl reads only dev, so he gets nothing.
		assertEquals("Alex: " + ADMIN + "Steve: hi all \n", run("Steve /adminchat hi all"));
	}

	@Test
	public void supportReachesReaders() throws Exception {
		// Steve holds no permission, so sending a request needs none.
		run("join Steve", "join Alex DevChat.read.support");
		assertEquals("Alex: §l[§9§lSupportRequest§r§l]§r Steve: help me \n", run("Steve /support help me"));
	}

	@Test
	public void answerReachesOnlineQuestioner() throws Exception {
		run("join Steve", "join Alex DevChat.write.support");
		// The lower-case "steve" still finds Steve, because the server looks players up without
		// regard to case.
		assertEquals("Steve: §l[§b§lSupportAnswer§r§l]§r Alex: ok \n", run("Alex /answer steve ok"));
		assertEquals("Alex: §l[§6§lDevChat§r§l]§r §4The Player §r§lBob§r§4 is not online!\n", run("Alex /answer Bob ok"));
	}

	@Test
	public void changenameShowsNewNameToOthers() throws Exception {
		run("join Steve DevChat.changename", "join Alex");
		String renamed = run("Steve /changename &aBob");
		assertTrue(renamed.contains("Alex: [spawns player §aBob]"));
		// The renamed player is not sent a spawn packet for himself.
		assertFalse(renamed.contains("Steve: [spawns"));
		assertTrue(run("Steve hi").contains("Alex: <§aBob> hi"));
	}

	@Test
	public void joiningPlayersSeeRenamesUntilTheRenamedQuits() throws Exception {
		run("join Steve DevChat.changename", "Steve /changename Bob");
		// Alex joins after the rename and is still sent the stored spawn packet.
		assertEquals("Alex: [spawns player Bob]\n", run("join Alex"));
		run("quit Steve");
		// After Steve quits, his packet is gone, so a later join prints nothing.
		assertEquals("", run("join Carl"));
	}

	@Test
	public void configIsWrittenAndReadAfterRestart() throws Exception {
		File config = new File(folder.getRoot(), "plugins/DevChat/config.yml");
		// The file already exists after start(), so the plugin saved its config while being
		// enabled.
		String written = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(written.matches("# Configuration of the AdminChat Plugin\nAdminChat:\n  prefixes:\n    developerchat: §l\\[§6§lDeveloperChat.*"
				+ "\n    adminchat: .*AdminChat.*\n    supportrequest: .*SupportRequest.*\n    supportanswer: .*SupportAnswer.*\n"));
		Files.write(config.toPath(), written.replace("DeveloperChat", "Devs").getBytes(StandardCharsets.UTF_8));
		console.stop();
		// Stopping and starting again acts as a restart that reads the edited file back.
		start();
		run("join Steve DevChat.write.dev DevChat.read.dev");
		// Steve both writes and reads dev, so he gets his own message with the edited prefix.
		assertEquals("Steve: §l[§6§lDevs§r§l]§r Steve: hi \n", run("Steve /devchat hi"));
	}
}
