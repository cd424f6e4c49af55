// Stand-in for the Bukkit API: a stack moved between inventories.
package org.bukkit.event.inventory;

import org.bukkit.inventory.ItemStack;

public class InventoryMoveItemEvent {
	private final ItemStack item;
	
	public InventoryMoveItemEvent(ItemStack item) {
		this.item = item;
	}
	
	public ItemStack getItem() {
		return item;
	}
}
