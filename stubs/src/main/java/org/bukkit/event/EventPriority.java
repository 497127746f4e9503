// Stand-in, not the Bukkit API: the priorities Markle uses.
package org.bukkit.event;

public enum EventPriority {
	MONITOR
}
