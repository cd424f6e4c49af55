// An operator holding a diamond sword joins the stand-in server and renames it.
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
Server server = new Server();
Player op = new Player(true);
op.getInventory().setItem(0, new ItemStack(Material.DIAMOND_SWORD));
server.join(op);
server.dispatch(op, "item rename &aBig Sword");
System.out.println(op.getItemInHand().getItemMeta().getDisplayName());
