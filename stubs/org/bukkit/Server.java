// Stand-in for a Bukkit server: loads the plugin that plugin.yml names, runs its commands and hands it events.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Player> players = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Configuration description;
	private final JavaPlugin plugin;
	
	public Server() throws Exception {
		Bukkit.server = this;
		description = ConfigurationProvider.getProvider(YamlConfiguration.class).load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}
	
	public List<Player> getOnlinePlayers() {
		return players;
	}
	
	/**
	 * Returns the server itself, unlike Bukkit, which returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}
	
	/**
	 * Ignores the plugin argument, unlike Bukkit, which registers the handlers under that plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}
	
	public void join(Player player) throws Exception {
		players.add(player);
		callEvent(new PlayerJoinEvent(player));
	}
	
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(description.getString("commands." + words[0] + ".usage"));
	}
}
