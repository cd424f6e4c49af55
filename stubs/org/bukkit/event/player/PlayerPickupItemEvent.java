// Stand-in for the Bukkit API: a player picking up an item.
package org.bukkit.event.player;

import org.bukkit.entity.Item;

public class PlayerPickupItemEvent {
	private final Item item;
	
	public PlayerPickupItemEvent(Item item) {
		this.item = item;
	}
	
	public Item getItem() {
		return item;
	}
}
