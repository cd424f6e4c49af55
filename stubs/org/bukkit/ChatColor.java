// Stand-in for the Bukkit API: chat colour codes.
package org.bukkit;

public enum ChatColor {
	RED('c'), DARK_RED('4');
	
	public static final char COLOR_CHAR = '\u00A7';
	private final char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}
}
