// Stand-in for the Bukkit API: a furnace's result.
package org.bukkit.event.inventory;

import org.bukkit.inventory.ItemStack;

public class FurnaceSmeltEvent {
	private final ItemStack item;
	
	public FurnaceSmeltEvent(ItemStack item) {
		this.item = item;
	}
	
	public ItemStack getResult() {
		return item;
	}
}
