// Stand-in for the Bukkit API: slots 0-35, then boots, leggings, chestplate and helmet.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[40];
	
	public int getSize() {
		return 36;
	}
	
	public ItemStack getItem(int index) {
		return slots[index];
	}
	
	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}
	
	public ItemStack getBoots() {
		return slots[36];
	}
	
	public ItemStack getLeggings() {
		return slots[37];
	}
	
	public ItemStack getChestplate() {
		return slots[38];
	}
	
	public ItemStack getHelmet() {
		return slots[39];
	}
}
