// Stand-in for a Bukkit server, not a Minecraft server: it loads the jars in ./plugins and fires events from console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.server.BroadcastMessageEvent;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Server {
	/** The arguments are the permissions the one console player holds. */
	public static void main(String[] args) throws Exception {
		// Unlike a Bukkit server, each plug-in is enabled as soon as it is loaded, with no onLoad
		// call and no ordering by dependencies.
		for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
			Map<String, Object> description;
			try (JarFile jarFile = new JarFile(jar)) {
				description = new Yaml().load(jarFile.getInputStream(jarFile.getEntry("plugin.yml")));
			}
			ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
			plugin.setDataFolder(new File("plugins", description.get("name").toString()));
			plugin.onEnable();
		}

		Set<String> permissions = Set.of(args);
		// Unlike a Bukkit player, this one answers only whether it holds a permission, and no
		// operator or default permissions apply.
		Player player = permissions::contains;
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = console.readLine()) != null; ) {
			String[] command = line.split(" ", 2);
			String text = command.length > 1 ? command[1] : "";
			switch (command[0]) {
				case "chat" -> {
					AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
					Bukkit.getPluginManager().callEvent(event);
					out.println(event.getMessage());
				}
				case "say" -> {
					BroadcastMessageEvent event = new BroadcastMessageEvent(text);
					Bukkit.getPluginManager().callEvent(event);
					out.println(event.getMessage());
				}
				case "sign" -> {
					SignChangeEvent event = new SignChangeEvent(player, Arrays.copyOf((text + "|||").split("\\|", -1), 4));
					Bukkit.getPluginManager().callEvent(event);
					out.println(String.join("|", event.getLines()));
				}
				case "book" -> {
					PlayerEditBookEvent event = new PlayerEditBookEvent(player, new BookMeta(Arrays.asList(text.split("\\|", -1))));
					Bukkit.getPluginManager().callEvent(event);
					out.println(String.join("|", event.getNewBookMeta().getPages()));
				}
				default -> out.println("Usage: chat TEXT | say TEXT | sign L1|L2|L3|L4 | book P1|P2|...");
			}
		}
	}
}
