// Stand-in, not the Bukkit API: a player, known by the permissions held.
package org.bukkit.entity;

public interface Player {
	boolean hasPermission(String name);
}
