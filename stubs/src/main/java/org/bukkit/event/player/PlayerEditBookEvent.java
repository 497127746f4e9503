// Stand-in, not the Bukkit API: a book a player has edited.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.meta.BookMeta;

public class PlayerEditBookEvent extends Event {
	private final Player player;
	private BookMeta newBookMeta;

	public PlayerEditBookEvent(Player player, BookMeta newBookMeta) {
		this.player = player;
		this.newBookMeta = newBookMeta;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * Bukkit returns a clone here, whereas this stub returns the same object.
	 */
	public BookMeta getNewBookMeta() {
		return newBookMeta;
	}

	public void setNewBookMeta(BookMeta newBookMeta) {
		this.newBookMeta = newBookMeta;
	}
}
