// Stand-in, not the Bukkit API: a plug-in.
package org.bukkit.plugin;

public interface Plugin {
}
