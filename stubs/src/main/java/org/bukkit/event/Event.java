// Stand-in, not the Bukkit API: an event.
package org.bukkit.event;

/**
 * Unlike Bukkit's Event, declares no abstract getHandlers, so subclasses need no HandlerList.
 */
public abstract class Event {
}
