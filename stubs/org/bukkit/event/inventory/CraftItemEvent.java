// Stand-in for the Bukkit API: a stack being crafted.
package org.bukkit.event.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemEvent {
	private final ItemStack item;
	
	public CraftItemEvent(ItemStack item) {
		this.item = item;
	}
	
	public ItemStack getCurrentItem() {
		return item;
	}
}
