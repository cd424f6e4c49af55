// Stand-in for the Bukkit API: a player; an operator holds every permission.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	
	public Player(boolean op) {
		this.op = op;
	}
	
	public boolean hasPermission(String name) {
		return op;
	}
	
	public PlayerInventory getInventory() {
		return inventory;
	}
	
	public ItemStack getItemInHand() {
		// Always slot 0, not the selected one.
		return inventory.getItem(0);
	}
}
