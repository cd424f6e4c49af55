/*
 * Drives the renaming plugin through the stub server: each test builds a Server, which loads and
 * enables the plugin, joins players holding chosen items, dispatches command lines and fires
 * inventory events, then reads display names off the stacks to check renames online, through
 * events and after a restart.
 */
package com.solvera.itemrenamer;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class ItemRenamerTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	
	@Before
	public void start() throws Exception {
		// Removes names saved by an earlier test, since the next Server's plugin would read them
		// back.
		new File("plugins/ItemRenamer/config.yml").delete();
		// Stub senders print their messages, so capturing standard output lets a test compare each
		// message sent.
		System.setOut(new PrintStream(out, true));
		server = new Server();
	}
	
	/**
	 * Items are placed before joining so the join event already sees them; slot 0 is what
	 * getItemInHand reads and slot 39 is the helmet.
	 */
	private Player join(boolean op, Material held, Material helmet) throws Exception {
		Player p = new Player(op);
		if (held != null) p.getInventory().setItem(0, new ItemStack(held));
		if (helmet != null) p.getInventory().setItem(39, new ItemStack(helmet));
		server.join(p);
		return p;
	}
	
	private static String name(ItemStack item) {
		return item.getItemMeta().getDisplayName();
	}
	
	@Test
	public void renameNamesEveryStackOfTheType() throws Exception {
		Player other = join(false, DIAMOND_SWORD, DIAMOND_HELMET);
		other.getInventory().setItem(35, new ItemStack(STICK));
		server.dispatch(join(true, DIAMOND_SWORD, null), "item rename &aBig Sword");
		server.dispatch(join(true, DIAMOND_HELMET, null), "item rename Cap");
		// The other player joined before both commands, so renaming reaches inventories already
		// online; "&a" becomes the colour character plus "a", and the stick in slot 35 keeps no
		// name.
		assertEquals(ChatColor.COLOR_CHAR + "aBig Sword", name(other.getItemInHand()));
		assertEquals("Cap", name(other.getInventory().getHelmet()));
		assertNull(name(other.getInventory().getItem(35)));
	}
	
	@Test
	public void joinAfterRestartGetsStoredNames() throws Exception {
		server.dispatch(join(true, IRON_INGOT, null), "item rename Bar");
		server.dispatch(join(true, DIAMOND_HELMET, null), "item rename Cap");
		// A fresh Server enables a new plugin instance, so the names must come back from the saved
		// config when this player joins.
		server = new Server();
		Player p = join(false, IRON_INGOT, DIAMOND_HELMET);
		assertEquals("Bar", name(p.getItemInHand()));
		assertEquals("Cap", name(p.getInventory().getHelmet()));
	}
	
	@Test
	public void refusalsNameNothing() throws Exception {
		server.dispatch(new CommandSender(), "item rename X");
		Player member = join(false, STICK, null);
		server.dispatch(member, "item rename X");
		server.dispatch(join(true, STICK, null), "item rename");
		server.dispatch(join(true, STICK, null), "item name X");
		server.dispatch(join(true, null, null), "item rename X");
		assertNull(name(member.getItemInHand()));
		// One message per refusal in dispatch order: console, non-operator, missing name; the last
		// two lines carry no colour, like the usage text Server.dispatch sends when onCommand
		// returns false.
		assertEquals(ChatColor.DARK_RED + "Whoops! Looks like you're not a player.\n" + ChatColor.DARK_RED
				+ "Invalid permissions.\n" + ChatColor.RED + "Usage: /item rename <newName>\n"
				+ "/item rename <newName>\n/item rename <newName>\n", out.toString());
	}
	
	@Test
	public void eventsNameTheirStack() throws Exception {
		server.dispatch(join(true, IRON_INGOT, null), "item rename Bar");
		ItemStack[] items = { new ItemStack(IRON_INGOT), new ItemStack(IRON_INGOT), new ItemStack(IRON_INGOT),
				new ItemStack(IRON_INGOT), new ItemStack(STICK) };
		server.callEvent(new CraftItemEvent(items[0]));
		server.callEvent(new FurnaceSmeltEvent(items[1]));
		server.callEvent(new InventoryMoveItemEvent(items[2]));
		server.callEvent(new PlayerPickupItemEvent(new Item(items[3])));
		server.callEvent(new CraftItemEvent(items[4]));
		// Only the four iron ingots, one per event kind, take the name; the crafted stick stays
		// unnamed.
		for (int i = 0; i < 4; i++)
			assertEquals("Bar", name(items[i]));
		assertNull(name(items[4]));
	}
}
