/*
 * Bukkit plugin entry point that writes the default config, then builds one MessageListener and
 * registers it for chat, broadcast, sign-change and book-edit events at MONITOR priority. The same
 * object serves as both listener and executor for all four events.
 */
package net.brarania.markle;

import net.brarania.markle.event.MessageListener;

import org.bukkit.Bukkit;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.server.BroadcastMessageEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Markle extends JavaPlugin {
	private MessageListener messageListener;

	@Override
	public void onEnable() {
		// Must come before init, because the MessageListener constructor reads MarkupLanguage from
		// the config.
		saveDefaultConfig();
		init();
	}

	private void init() {
		messageListener = new MessageListener(this);

		// The listener instance doubles as the EventExecutor, so Bukkit calls its execute method
		// directly for each registered event class.
		Bukkit.getPluginManager().registerEvent(AsyncPlayerChatEvent.class,
				messageListener,
				EventPriority.MONITOR,
				messageListener,
				this);

		Bukkit.getPluginManager().registerEvent(BroadcastMessageEvent.class,
				messageListener,
				EventPriority.MONITOR,
				messageListener,
				this);

		Bukkit.getPluginManager().registerEvent(SignChangeEvent.class,
				messageListener,
				EventPriority.MONITOR,
				messageListener,
				this);

		Bukkit.getPluginManager().registerEvent(PlayerEditBookEvent.class,
				messageListener,
				EventPriority.MONITOR,
				messageListener,
				this);
	}
}
