// Stand-in for the Bukkit API: the item types in use here.
package org.bukkit;

public enum Material {
	AIR, DIAMOND_SWORD, DIAMOND_HELMET, IRON_INGOT, STICK
}
