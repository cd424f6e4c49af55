/*
 * Lets players give every item of one material a shared display name. The command /item rename
 * stores the name in the plugin config under names.<MATERIAL>.name, renames matching items of all
 * online players and saves the config. The event handlers for join, inventory transfer, crafting,
 * smelting and pickup read the same key and pass the stored text to updateName. updateName turns &
 * into the color character and sets the display name. The plugin registers itself as its own
 * listener on enable, so no handler runs before onEnable.
 */
package com.solvera.itemrenamer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemRenamer extends JavaPlugin implements Listener {
	
	public void onEnable() {
		// Registering this instance is what lets the @EventHandler methods below receive events;
		// without it only the command would work.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable() {
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_RED + "Whoops! Looks like you're not a player.");
			return true;
		}
		
		Player p = (Player) sender;

		// Any /item with fewer than two arguments gets the usage text, which also keeps args[0]
		// and args[1] in range for the lines below.
		if (cmd.getName().equalsIgnoreCase("item") && (args.length < 2)) {
			p.sendMessage(ChatColor.RED + "Usage: /item rename <newName>");
			return true;
		}
		
		if (cmd.getName().equalsIgnoreCase("item") && (args[0].equalsIgnoreCase("rename"))) {
			if (!p.hasPermission("ItemRenamer.rename")) {
				p.sendMessage(ChatColor.DARK_RED + "Invalid permissions.");
				return true;
			}
			
			// An empty hand gives no material to key the name on, so nothing is stored and false
			// is returned.
			if ((p.getItemInHand() == null) || (p.getItemInHand().getType().equals(Material.AIR))) return false;
			
			// Arguments after the subcommand are joined with single spaces, so /item rename &6Gold
			// Pick gives args rename, &6Gold, Pick and the name "&6Gold Pick".
			String name = args[1];
			for (int i = 2; i < args.length; i++)
				name += " " + args[i];
			
			ItemStack item = p.getItemInHand();
			
			// The key uses the held material's enum name, for example names.DIAMOND_SWORD.name,
			// the same string the handlers build by concatenating getType().
			this.getConfig().set("names." + item.getType().toString() + ".name", name);
			
			// Matching items of players who are online now are renamed here, while players who
			// join later are handled by onJoin.
			for (Player all : Bukkit.getServer().getOnlinePlayers()) {
				
				for (int i = 0; i < all.getInventory().getSize(); i++) {
					ItemStack invItem = all.getInventory().getItem(i);
					if ((invItem == null) || (!invItem.getType().equals(item.getType()))) continue;
					
					updateName(invItem, name);
				}
				
				ItemStack helm = all.getInventory().getHelmet();
				ItemStack chest = all.getInventory().getChestplate();
				ItemStack legs = all.getInventory().getLeggings();
				ItemStack boots = all.getInventory().getBoots();
				
				if ((helm != null) && (helm.getType().equals(item.getType()))) {
					updateName(helm, name);
				}
				
				if ((chest != null) && (chest.getType().equals(item.getType()))) {
					updateName(chest, name);
				}
				
				if ((legs != null) && (legs.getType().equals(item.getType()))) {
					updateName(legs, name);
				}
				
				if ((boots != null) && (boots.getType().equals(item.getType()))) {
					updateName(boots, name);
				}
			}
			
			// Writes the config to disk so stored names outlast a restart; until then they exist
			// only in memory.
			saveConfig();
			
			return true;
		}
		
		// Any other first argument, or any other command routed to this plugin, returns false.
		return false;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		/*
		 * Updates item names for player on join/login
		 */
		
		Player p = e.getPlayer();
		
		//updates items in armor slots
		for (int i = 0; i < 4; i++) {
			// Each of the four passes fetches all armor pieces again, but only the piece whose
			// index matches i is renamed (0 helmet, 1 chestplate, 2 leggings, 3 boots).
			ItemStack helm = p.getInventory().getHelmet();
			ItemStack chest = p.getInventory().getChestplate();
			ItemStack legs = p.getInventory().getLeggings();
			ItemStack boots = p.getInventory().getBoots();
			
			if ((i == 0) && (helm != null)) {
				// contains tests for the material's section, and the display text is then read
				// from its .name child.
				if (this.getConfig().contains("names." + helm.getType())) {
					String name = this.getConfig().get("names." + helm.getType() + ".name").toString();
					
					updateName(helm, name);
				}
			}
			
			if ((i == 1) && (chest != null)) {
				if (this.getConfig().contains("names." + chest.getType())) {
					String name = this.getConfig().get("names." + chest.getType() + ".name").toString();
					
					updateName(chest, name);
				}
			}
			
			if ((i == 2) && (legs != null)) {
				if (this.getConfig().contains("names." + legs.getType())) {
					String name = this.getConfig().get("names." + legs.getType() + ".name").toString();
					
					updateName(legs, name);
				}
			}
			
			if ((i == 3) && (boots != null)) {
				if (this.getConfig().contains("names." + boots.getType())) {
					String name = this.getConfig().get("names." + boots.getType() + ".name").toString();
					
					updateName(boots, name);
				}
			}
		}
		
		//updates items in hotbar/inventory when player logs in to also update tools and weapons
		for (int i = 0; i < p.getInventory().getSize(); i++) {
			
			// Empty slots come back null and are skipped.
			ItemStack item = p.getInventory().getItem(i);
			
			if (item == null) continue;
			
			if (this.getConfig().contains("names." + item.getType())) {
				String name = this.getConfig().get("names." + item.getType() + ".name").toString();
				
				updateName(item, name);
			}
		}
	}
	
	@EventHandler
	public void onInventoryMove(InventoryMoveItemEvent e) {
		/*
		 * Updates item names when an item is moved between inventories
		 */
		
		ItemStack item = e.getItem();
		
		if (this.getConfig().contains("names." + item.getType())) {
			String name = this.getConfig().get("names." + item.getType() + ".name").toString();
			
			updateName(item, name);
		}
	}
	
	@EventHandler
	public void onCraft(CraftItemEvent e) {
		/*
		 * Updates item names when player attempts to craft item
		 */
		
		ItemStack item = e.getCurrentItem();
		
		if (this.getConfig().contains("names." + item.getType())) {
			String name = this.getConfig().get("names." + item.getType() + ".name").toString();
			
			updateName(item, name);
		}
	}
	
	@EventHandler
	public void onSmelt(FurnaceSmeltEvent e) {
		/*
		 * Updates item names when item is smelted.
		 */
		
		ItemStack item = e.getResult();
		
		if (this.getConfig().contains("names." + item.getType())) {
			String name = this.getConfig().get("names." + item.getType() + ".name").toString();
			
			updateName(item, name);
		}
	}
	
	@EventHandler
	public void itemPickup(PlayerPickupItemEvent e) {
		/*
		 * Updates item name on pickup.
		 */
		
		ItemStack item = e.getItem().getItemStack();
		
		if (this.getConfig().contains("names." + item.getType())) {
			String name = this.getConfig().get("names." + item.getType() + ".name").toString();
			
			updateName(item, name);
		}
	}
	
	private ItemStack updateName(ItemStack item, String newName) {
		/*
		 * Updates item display name with newName.
		 */
		
		ItemMeta meta = item.getItemMeta();
		
		// Replaces every & with the section character Minecraft uses for formatting, so typed
		// codes such as &c show as colors; text without & is left unchanged.
		if (newName.contains("&")) newName = newName.replace('&', ChatColor.COLOR_CHAR);
		meta.setDisplayName(newName);
		
		// getItemMeta hands back a separate meta object, so the new name reaches the stack only
		// once the meta is set back on it.
		item.setItemMeta(meta);
		
		return item;
	}
}
