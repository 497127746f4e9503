// Stand-in, not the Bukkit API: format codes.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
	/** The given char followed by a code char becomes § and that code in lower case. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])")
				.matcher(textToTranslate)
				.replaceAll(match -> "§" + match.group(1).toLowerCase());
	}
}
