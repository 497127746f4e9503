/*
 * Tests enable the Markle plug-in as a server would and fire chat, broadcast, sign and book events
 * through the shared plug-in manager. Each test checks the text that the registered handlers leave
 * in the event. Each test first enables a fresh instance over a temporary data folder, optionally
 * seeded with a config.yml. The tests show that player text is translated only with the matching
 * permission, while broadcasts are always translated.
 */
package net.brarania.markle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.server.BroadcastMessageEvent;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MarkleTest {
	/**
	 * Player has the single method hasPermission, so Set.contains serves as it; this player holds
	 * exactly the chat, sign and book permissions.
	 */
	private static final Player PERMITTED = Set.of("chatmarkup.markup.chat", "chatmarkup.markup.sign", "chatmarkup.markup.book")::contains;
	/**
	 * Holds no permission at all.
	 */
	private static final Player UNPERMITTED = permission -> false;

	@Rule
	public TemporaryFolder dataFolder = new TemporaryFolder();

	/** Enables Markle as the server does, over a data folder holding the given config.yml, or none. */
	private void enable(String config) throws IOException {
		// The plug-in manager is one static instance for the whole run, so without this the
		// handlers of instances enabled by earlier tests would also run on every event.
		Bukkit.getPluginManager().clearPlugins();
		if (config != null) {
			// Written before onEnable, so saveDefaultConfig finds a file and keeps it instead of
			// copying the default.
			Files.writeString(dataFolder.getRoot().toPath().resolve("config.yml"), config);
		}
		Markle markle = new Markle();
		markle.setDataFolder(dataFolder.getRoot());
		markle.onEnable();
	}

	private String chat(Player player, String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		Bukkit.getPluginManager().callEvent(event);
		// callEvent runs every handler before returning, so this is the message after translation.
		return event.getMessage();
	}

	@Test
	public void startSavesDefaultConfigAndChatNeedsPermission() throws IOException {
		enable(null);
		assertTrue(new File(dataFolder.getRoot(), "config.yml").exists());
		// Trace: "*it*" becomes "&oit&r", the trailing reset is dropped, and then each & code
		// turns into its § form.
		assertEquals("§lbold§r and §oit", chat(PERMITTED, "**bold** and *it*"));
		assertEquals("**bold** and *it*", chat(UNPERMITTED, "**bold** and *it*"));
	}

	@Test
	public void broadcastIsTranslatedWithoutPermission() throws IOException {
		enable(null);
		// A broadcast carries no player, so no permission can be checked.
		BroadcastMessageEvent event = new BroadcastMessageEvent("~~gone~~ now");
		Bukkit.getPluginManager().callEvent(event);
		assertEquals("§mgone§r now", event.getMessage());
	}

	@Test
	public void signLinesNeedPermission() throws IOException {
		enable(null);
		SignChangeEvent signed = new SignChangeEvent(PERMITTED, new String[] {"__a__", "*b*"});
		SignChangeEvent unsigned = new SignChangeEvent(UNPERMITTED, new String[] {"__a__", "*b*"});
		Bukkit.getPluginManager().callEvent(signed);
		Bukkit.getPluginManager().callEvent(unsigned);
		// Each line is translated alone, so "__a__" gives "§na" with its trailing reset dropped.
		assertArrayEquals(new String[] {"§na", "§ob"}, signed.getLines());
		assertArrayEquals(new String[] {"__a__", "*b*"}, unsigned.getLines());
	}

	@Test
	public void bookPagesNeedPermission() throws IOException {
		enable(null);
		PlayerEditBookEvent written = new PlayerEditBookEvent(PERMITTED, new BookMeta(List.of("**a** b", "__c__")));
		PlayerEditBookEvent unwritten = new PlayerEditBookEvent(UNPERMITTED, new BookMeta(List.of("**a** b", "__c__")));
		Bukkit.getPluginManager().callEvent(written);
		Bukkit.getPluginManager().callEvent(unwritten);
		// Pages are handled one by one: "**a** b" keeps the inner reset, giving "§la§r b".
		assertEquals(List.of("§la§r b", "§nc"), written.getNewBookMeta().getPages());
		assertEquals(List.of("**a** b", "__c__"), unwritten.getNewBookMeta().getPages());
	}

	@Test
	public void editedConfigIsKeptAndTranslateFormatFalseLeavesAmpersandCodes() throws IOException {
		enable("MarkupLanguage: bbcode\nTranslateFormat: false\n");
		// The bbcode setting chooses the translator, and TranslateFormat false leaves the & codes
		// unconverted.
		assertEquals("&lx&r y", chat(PERMITTED, "[b]x[/b] y"));
	}

	@Test
	public void unknownMarkupLanguageLeavesMessagesUnchanged() throws IOException {
		// getTranslatorFor throws for "Wiki", yet enabling succeeds and chat passes through
		// unchanged.
		enable("MarkupLanguage: Wiki\nTranslateFormat: true\n");
		assertEquals("**bold**", chat(PERMITTED, "**bold**"));
	}
}
