/*
 * Rewrites player and server text in place by running it through a markup translator picked from
 * the config, then optionally turning '&' colour codes into real ones. The translator is looked up
 * once, when the listener is built. If that lookup fails, the field stays null and every event
 * passes through untouched. execute picks its branch by event type, and each player event first
 * checks a permission node of its own. A TranslationException stops the rest of that event's
 * rewriting and is only logged, so the event carries on.
 */
package net.brarania.markle.event;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Level;

import net.brarania.marx.core.MarkupTranslator;
import net.brarania.marx.core.TranslationException;
import net.brarania.marx.translator.MarxTranslators;

import org.bukkit.ChatColor;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.server.BroadcastMessageEvent;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.java.JavaPlugin;

public final class MessageListener implements EventExecutor, Listener {
	private final JavaPlugin plugin;
	/**
	 * Null when the configured language has no translator, and it is never retried, so translation
	 * stays off until a new listener is built.
	 */
	private MarkupTranslator translator;

	public MessageListener(JavaPlugin plugin) {
		this.plugin = plugin;
		translator = getMarkupTranslator();
	}

	@Override
	public void execute(Listener listener, Event event) {
		if (translator != null) {
			try {
				if (event instanceof  BroadcastMessageEvent) {
					BroadcastMessageEvent broadcastMessageEvent = (BroadcastMessageEvent) event;
					broadcastMessageEvent.setMessage(translateFormat(broadcastMessageEvent.getMessage()));
				} else if (event instanceof AsyncPlayerChatEvent) {
					AsyncPlayerChatEvent asyncPlayerChatEvent = (AsyncPlayerChatEvent) event;
					if (asyncPlayerChatEvent.getPlayer().hasPermission("chatmarkup.markup.chat")) {
						asyncPlayerChatEvent.setMessage(translateFormat(asyncPlayerChatEvent.getMessage()));
					}
				} else if (event instanceof SignChangeEvent) {
					SignChangeEvent signChangeEvent = (SignChangeEvent) event;
					if (signChangeEvent.getPlayer().hasPermission("chatmarkup.markup.sign")) {
						for (int i = 0; i < signChangeEvent.getLines().length; i++) {
							signChangeEvent.setLine(i,translateFormat(signChangeEvent.getLine(i)));
						}
					}
				} else if (event instanceof PlayerEditBookEvent) {
					PlayerEditBookEvent playerEditBookEvent = (PlayerEditBookEvent) event;
					if (playerEditBookEvent.getPlayer().hasPermission("chatmarkup.markup.book")) {
						BookMeta bookMeta = playerEditBookEvent.getNewBookMeta();
						// Pages are gathered in a new list and written back only after every page
						// translates, so one bad page leaves the whole book unchanged.
						List<String> pages = new ArrayList<>();
						for (String page : bookMeta.getPages()) {
							pages.add(translateFormat(page));
						}
						bookMeta.setPages(pages);
						playerEditBookEvent.setNewBookMeta(bookMeta);
					}
				}
			} catch (TranslationException e) {
				plugin.getLogger().log(Level.SEVERE, String.format("Failed to translate markup at message: %s", e.getMessage()));
				plugin.getLogger().log(Level.SEVERE, "Please make sure the markup is not malformed before reporting.");
			}
		}
	}

	private MarkupTranslator getMarkupTranslator() {
		String markupLanguage = plugin.getConfig().get("MarkupLanguage").toString();
		MarkupTranslator markupTranslator = null;
		try {
			// An unknown language name throws NoSuchElementException; it is logged here and the
			// method returns null instead of failing plugin start-up.
			markupTranslator = MarxTranslators.getTranslatorFor(markupLanguage);
		} catch (NoSuchElementException e) {
			plugin.getLogger().log(Level.SEVERE, String.format("Could not retrieve markup translator for %s, markup translation disabled.", markupLanguage));
			plugin.getLogger().log(Level.SEVERE, "Fix the markup language setting in config.yml");
		}

		return markupTranslator;
	}

	private String translateFormat(String input) throws TranslationException {
		String formatted = translator.translate(input);
		// The flag is read on every call, not cached, so a change to TranslateFormat applies
		// without rebuilding the listener. Colour conversion runs after markup translation, so any
		// '&' codes in the translator's output are converted too, for example "&c" becomes the red
		// colour code.
		if (plugin.getConfig().getBoolean("TranslateFormat")) {
			return ChatColor.translateAlternateColorCodes('&', formatted);
		} else {
			return formatted;
		}
	}
}
