// Stand-in, not the Bukkit API: hands each event to the executors registered for its class.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public final class PluginManager {
	private final List<Consumer<Event>> handlers = new ArrayList<>();

	public void registerEvent(Class<? extends Event> event, Listener listener, EventPriority priority, EventExecutor executor, Plugin plugin) {
		// Priority is ignored here; Bukkit runs handlers in priority order.
		handlers.add(called -> {
			if (event.isInstance(called)) {
				executor.execute(listener, called);
			}
		});
	}

	public void callEvent(Event event) {
		handlers.forEach(handler -> handler.accept(event));
	}

	/** Drops all that was registered. */
	public void clearPlugins() {
		handlers.clear();
	}
}
