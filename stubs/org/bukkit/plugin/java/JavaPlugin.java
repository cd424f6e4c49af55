// Stand-in for the Bukkit API: a plugin with its config in plugins/<class name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
	/**
	 * Named by the class's simple name, whereas Bukkit uses the plugin name from plugin.yml.
	 */
	private final File file = new File("plugins/" + getClass().getSimpleName(), "config.yml");
	private final ConfigurationProvider yaml = ConfigurationProvider.getProvider(YamlConfiguration.class);
	private Configuration config;
	
	public void onEnable() {
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}
	
	public Configuration getConfig() {
		try {
			if (config == null) config = file.exists() ? yaml.load(file) : new Configuration();
			return config;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
	
	public void saveConfig() {
		file.getParentFile().mkdirs();
		try {
			yaml.save(getConfig(), file);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
