// Stand-in, not the Bukkit API: a server broadcast.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class BroadcastMessageEvent extends Event {
	private String message;

	public BroadcastMessageEvent(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
