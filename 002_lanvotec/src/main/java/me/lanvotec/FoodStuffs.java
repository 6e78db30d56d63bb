/*
 * Gives players food by command. Each /fs<food> command adds one food to the sender's inventory
 * and announces it in chat. onEnable registers fourteen permission nodes with the server's plugin
 * manager. Bukkit then calls onCommand for each command of this plugin: the branch whose name
 * matches checks its node by a literal string, and a one-word amount first passes checkAmount and
 * is then parsed again for the ItemStack. The permission fields are read only at registration, and
 * only Player senders are served. The bare /fs command prints a usage line.
 */
package me.lanvotec;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates one instance of this JavaPlugin subclass and calls onEnable, onCommand and
 * onDisable on it. Its only state is the fourteen final Permission objects, which never change
 * after construction.
 */
public class FoodStuffs extends JavaPlugin {
    /**
     * Each Permission is built from a name alone, so it has no children and takes Bukkit's
     * default, which grants it to operators. Each name here must equal the string that the
     * matching branch of onCommand passes to hasPermission, because those checks never read these
     * fields.
     */
    private final Permission cookiePermission = new Permission("foodstuffs.cookie");
    private final Permission potatoPermission = new Permission("foodstuffs.potato");
    private final Permission melonPermission = new Permission("foodstuffs.melon");
    private final Permission applePermission = new Permission("foodstuffs.apple");
    private final Permission carrotPermission = new Permission("foodstuffs.carrot");
    private final Permission pumpkinpiePermission = new Permission("foodstuffs.pumpkinpie");
    private final Permission cookedfishPermission = new Permission("foodstuffs.cookedfish");
    private final Permission breadPermission = new Permission("foodstuffs.bread");
    private final Permission mushroomstewPermission = new Permission("foodstuffs.mushroomstew");
    private final Permission cookedchickenPermission = new Permission("foodstuffs.cookedchicken");
    private final Permission bakedpotatoPermission = new Permission("foodstuffs.bakedpotato");
    private final Permission cookedsalmonPermission = new Permission("foodstuffs.cookedsalmon");
    private final Permission steakPermission = new Permission("foodstuffs.steak");
    private final Permission cookedporkchopPermission = new Permission("foodstuffs.cookedporkchop");

    @Override
    public void onEnable() {
        // Registers every node at startup, before any command can run. addPermission throws
        // IllegalArgumentException when a node of the same name is already registered, which ends
        // onEnable at that call and leaves the later nodes unregistered.
        PluginManager pm = getServer().getPluginManager();
        pm.addPermission(this.cookiePermission);
        pm.addPermission(this.potatoPermission);
        pm.addPermission(this.melonPermission);
        pm.addPermission(this.applePermission);
        pm.addPermission(this.carrotPermission);
        pm.addPermission(this.pumpkinpiePermission);
        pm.addPermission(this.cookedfishPermission);
        pm.addPermission(this.breadPermission);
        pm.addPermission(this.mushroomstewPermission);
        pm.addPermission(this.cookedchickenPermission);
        pm.addPermission(this.bakedpotatoPermission);
        pm.addPermission(this.cookedsalmonPermission);
        pm.addPermission(this.steakPermission);
        pm.addPermission(this.cookedporkchopPermission);
    }

    /**
     * Nothing happens on shutdown, because the class opens no resources and starts no tasks.
     */
    @Override
    public void onDisable() {}

    /**
     * cmd.getName() is the command's registered name even when the player typed an alias, which
     * arrives in label instead. equalsIgnoreCase also lets "/FSCookie" match. The branches are
     * separate if statements rather than else-if, but their names differ, so at most one matches.
     * A matched branch that gives nothing falls through the remaining tests to the final return.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Every food branch follows this pattern. No argument gives a full stack of 64. One
        // argument gives that many, or tells the player when it is no amount. Two or more
        // arguments give nothing and send no message. A player without the node gets no item and
        // is told that he has no permission.
        if(cmd.getName().equalsIgnoreCase("fscookie") && (sender instanceof Player)) {
            // The cast is guarded by the instanceof test in the same condition. A console or
            // command-block sender matches no branch and reaches the final return.
            Player player = (Player) sender;
            // The node is checked by its literal name, not through cookiePermission, so a renamed
            // node must be changed in both places.
            if (player.hasPermission("foodstuffs.cookie")) {
                if (args.length == 0) {
                PlayerInventory inventory = player.getInventory();
                // addItem returns the items it could not place. That result is not read here, so
                // the message below is sent whether or not everything fitted.
                inventory.addItem(new ItemStack(Material.COOKIE, 64));
                // The player's name is shown in aqua, the text in gold and the amount in green.
                // sendMessage goes only to the sender, so only the player who asked sees it.
                player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64" + ChatColor.GOLD + " Cookies!");
                // Returning true tells Bukkit the command was handled, so no usage text is added
                // after the message.
                return true;
                }
                else if (args.length == 1 && checkAmount(player, args[0])) {
                    // This point is reached only after checkAmount has returned true. When
                    // checkAmount returns false it has already sent the error, and the branch ends
                    // without giving an item.
                    PlayerInventory inventory = player.getInventory();
                    // checkAmount has let args[0] through as a decimal int from 1 to 2304, so
                    // "12" gives 12 cookies, and "abc", "1.5" or "-3" never get here.
                    inventory.addItem(new ItemStack(Material.COOKIE, Integer.parseInt(args[0])));
                    // The message echoes args[0] exactly as typed. "+12" and "012" both give 12
                    // cookies, but the player reads "+12" or "012".
                    player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Cookies!");
                    return true;
                }
            } 
            else {player.sendMessage(ChatColor.RED + "You do not have permission!");}
        }
        // This branch follows the cookie pattern with the node foodstuffs.potato. POTATO_ITEM is
        // the potato as an item, not the planted crop block.
        if(cmd.getName().equalsIgnoreCase("fspotato") && (sender instanceof Player)) {
            Player player = (Player) sender;
            if (player.hasPermission("foodstuffs.potato")) {
                if (args.length == 0) {
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(new ItemStack(Material.POTATO_ITEM, 64));
                player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64" + ChatColor.GOLD + " Potatoes!");
                return true;
                }
                else if (args.length == 1 && checkAmount(player, args[0])) {
                    PlayerInventory inventory = player.getInventory();
                    // Integer.parseInt cannot throw here, because checkAmount has already parsed
                    // the same string and passes it on only when that succeeds.
                    inventory.addItem(new ItemStack(Material.POTATO_ITEM, Integer.parseInt(args[0])));
                    player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Potatoes!");
                    return true;
                }
            } 
            else {player.sendMessage(ChatColor.RED + "You do not have permission!");}
        }
        // MELON gives melon slices, the edible item. The whole melon block is a different
        // material.
        if(cmd.getName().equalsIgnoreCase("fsmelon") && (sender instanceof Player)) {
            Player player = (Player) sender;
            if (player.hasPermission("foodstuffs.melon")) {
                if (args.length == 0) {
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(new ItemStack(Material.MELON, 64));
                player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64" + ChatColor.GOLD + " Melons!");
                return true;
                }
                else if (args.length == 1 && checkAmount(player, args[0])) {
                    PlayerInventory inventory = player.getInventory();
                    inventory.addItem(new ItemStack(Material.MELON, Integer.parseInt(args[0])));
                    player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Melons!");
                    return true;
                }
            } 
            else {player.sendMessage(ChatColor.RED + "You do not have permission!");}
        }
        // This branch uses the node foodstuffs.apple and the material APPLE, which share their
        // name with the command.
        if(cmd.getName().equalsIgnoreCase("fsapple") && (sender instanceof Player)) {
            Player player = (Player) sender;
            if (player.hasPermission("foodstuffs.apple")) {
                if (args.length == 0) {
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(new ItemStack(Material.APPLE, 64));
                player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64" + ChatColor.GOLD + " Apples!");
                return true;
                }
                else if (args.length == 1 && checkAmount(player, args[0])) {
                    PlayerInventory inventory = player.getInventory();
                    inventory.addItem(new ItemStack(Material.APPLE, Integer.parseInt(args[0])));
                    player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Apples!");
                    return true;
                }
            } 
            else {player.sendMessage(ChatColor.RED + "You do not have permission!");}
        }
        // CARROT_ITEM, like POTATO_ITEM, is the item form of the food rather than the crop.
        if(cmd.getName().equalsIgnoreCase("fscarrot") && (sender instanceof Player)) {
            Player player = (Player) sender;
            if (player.hasPermission("foodstuffs.carrot")) {
                if (args.length == 0) {
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(new ItemStack(Material.CARROT_ITEM, 64));
                player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64" + ChatColor.GOLD + " Carrots!");
                return true;
                }
                else if (args.length == 1 && checkAmount(player, args[0])) {
                    PlayerInventory inventory = player.getInventory();
                    inventory.addItem(new ItemStack(Material.CARROT_ITEM, Integer.parseInt(args[0])));
                    player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Carrots!");
                    return true;
                }
            } 
            else {player.sendMessage(ChatColor.RED + "You do not have permission!");}
        }
        // The food name in the message is always plural, and the amount is printed unchanged, so
        // "/fspumpkinpie 1" prints "1 Pumpkin Pies!".
        if(cmd.getName().equalsIgnoreCase("fspumpkinpie") && (sender instanceof Player)) {
            Player player = (Player) sender;
            if (player.hasPermission("foodstuffs.pumpkinpie")) {
                if (args.length == 0) {
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(new ItemStack(Material.PUMPKIN_PIE, 64));
                player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64" + ChatColor.GOLD + " Pumpkin Pies!");
                return true;
                }
                else if (args.length == 1 && checkAmount(player, args[0])) {
                    PlayerInventory inventory = player.getInventory();
                    inventory.addItem(new ItemStack(Material.PUMPKIN_PIE, Integer.parseInt(args[0])));
                    player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Pumpkin Pies!");
                    return true;
                }
            } 
            else {player.sendMessage(ChatColor.RED + "You do not have permission!");}
        }
        // COOKED_FISH is used with no data value, so the stack keeps the default data of 0. The
        // salmon branch uses the same material with data 1, so the two kinds are kept as separate
        // stacks in the inventory.
        if(cmd.getName().equalsIgnoreCase("fscookedfish") && (sender instanceof Player)) {
            Player player = (Player) sender;
            if (player.hasPermission("foodstuffs.cookedfish")) {
                if (args.length == 0) {
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(new ItemStack(Material.COOKED_FISH, 64));
                player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64" + ChatColor.GOLD + " Cooked Fish!");
                return true;
                }
                else if (args.length == 1 && checkAmount(player, args[0])) {
                    PlayerInventory inventory = player.getInventory();
                    inventory.addItem(new ItemStack(Material.COOKED_FISH, Integer.parseInt(args[0])));
                    player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Cooked Fish!");
                    return true;
                }
            } 
            else {player.sendMessage(ChatColor.RED + "You do not have permission!");}
        }
        // This branch uses the node foodstuffs.bread and the material BREAD. The message reads
        // "Bread!" for every amount.
        if(cmd.getName().equalsIgnoreCase("fsbread") && (sender instanceof Player)) {
            Player player = (Player) sender;
            if (player.hasPermission("foodstuffs.bread")) {
                if (args.length == 0) {
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(new ItemStack(Material.BREAD, 64));
                player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64" + ChatColor.GOLD + " Bread!");
                return true;
                }
                else if (args.length == 1 && checkAmount(player, args[0])) {
                    PlayerInventory inventory = player.getInventory();
                    inventory.addItem(new ItemStack(Material.BREAD, Integer.parseInt(args[0])));
                    player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Bread!");
                    return true;
                }
            } 
            else {player.sendMessage(ChatColor.RED + "You do not have permission!");}
        }
        // The command and node say stew, but the material constant is MUSHROOM_SOUP.
        if(cmd.getName().equalsIgnoreCase("fsmushroomstew") && (sender instanceof Player)) {
            Player player = (Player) sender;
            if (player.hasPermission("foodstuffs.mushroomstew")) {
                if (args.length == 0) {
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(new ItemStack(Material.MUSHROOM_SOUP, 64));
                player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64" + ChatColor.GOLD + " Mushroom Stew!");
                return true;
                }
                else if (args.length == 1 && checkAmount(player, args[0])) {
                    PlayerInventory inventory = player.getInventory();
                    inventory.addItem(new ItemStack(Material.MUSHROOM_SOUP, Integer.parseInt(args[0])));
                    player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Mushroom Stew!");
                    return true;
                }
            } 
            else {player.sendMessage(ChatColor.RED + "You do not have permission!");}
        }
        // This branch uses the node foodstuffs.cookedchicken and the material COOKED_CHICKEN, with
        // the same two argument paths as the others.
        if(cmd.getName().equalsIgnoreCase("fscookedchicken") && (sender instanceof Player)) {
            Player player = (Player) sender;
            if (player.hasPermission("foodstuffs.cookedchicken")) {
                if (args.length == 0) {
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(new ItemStack(Material.COOKED_CHICKEN, 64));
                player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64" + ChatColor.GOLD + " Cooked Chicken!");
                return true;
                }
                else if (args.length == 1 && checkAmount(player, args[0])) {
                    PlayerInventory inventory = player.getInventory();
                    inventory.addItem(new ItemStack(Material.COOKED_CHICKEN, Integer.parseInt(args[0])));
                    player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Cooked Chicken!");
                    return true;
                }
            } 
            else {player.sendMessage(ChatColor.RED + "You do not have permission!");}
        }
        // BAKED_POTATO is a separate material from the POTATO_ITEM given by /fspotato, so the two
        // never stack together.
        if(cmd.getName().equalsIgnoreCase("fsbakedpotato") && (sender instanceof Player)) {
            Player player = (Player) sender;
            if (player.hasPermission("foodstuffs.bakedpotato")) {
                if (args.length == 0) {
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(new ItemStack(Material.BAKED_POTATO, 64));
                player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64" + ChatColor.GOLD + " Baked Potatoes!");
                return true;
                }
                else if (args.length == 1 && checkAmount(player, args[0])) {
                    PlayerInventory inventory = player.getInventory();
                    inventory.addItem(new ItemStack(Material.BAKED_POTATO, Integer.parseInt(args[0])));
                    player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Baked Potatoes!");
                    return true;
                }
            } 
            else {player.sendMessage(ChatColor.RED + "You do not have permission!");}
        }
        // This branch has its own command and node, separate from cookedfish, so a server can
        // grant either fish without the other.
        if(cmd.getName().equalsIgnoreCase("fscookedsalmon") && (sender instanceof Player)) {
            Player player = (Player) sender;
            if (player.hasPermission("foodstuffs.cookedsalmon")) {
                if (args.length == 0) {
                PlayerInventory inventory = player.getInventory();
                // The third ItemStack argument sets the item's data value to 1. That value is the
                // only thing separating this item from the cooked fish given by /fscookedfish, so
                // it must match in both paths of this branch.
                inventory.addItem(new ItemStack(Material.COOKED_FISH, 64, (short)1));
                player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64" + ChatColor.GOLD + " Cooked Salmon!");
                return true;
                }
                else if (args.length == 1 && checkAmount(player, args[0])) {
                    PlayerInventory inventory = player.getInventory();
                    // The data value 1 is repeated here. Without it, a request with an amount
                    // would give plain cooked fish while the message still says salmon.
                    inventory.addItem(new ItemStack(Material.COOKED_FISH, Integer.parseInt(args[0]), (short)1));
                    player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Cooked Salmon!");
                    return true;
                }
            } 
            else {player.sendMessage(ChatColor.RED + "You do not have permission!");}
        }
        // The command and node say steak, but the material is COOKED_BEEF.
        if(cmd.getName().equalsIgnoreCase("fssteak") && (sender instanceof Player)) {
            Player player = (Player) sender;
            if (player.hasPermission("foodstuffs.steak")) {
                if (args.length == 0) {
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(new ItemStack(Material.COOKED_BEEF, 64));
                player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64" + ChatColor.GOLD + " Steak!");
                return true;
                }
                else if (args.length == 1 && checkAmount(player, args[0])) {
                    PlayerInventory inventory = player.getInventory();
                    inventory.addItem(new ItemStack(Material.COOKED_BEEF, Integer.parseInt(args[0])));
                    player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Steak!");
                    return true;
                }
            } 
            else {player.sendMessage(ChatColor.RED + "You do not have permission!");}
        }
        // The command and node say cooked porkchop, but the material is GRILLED_PORK.
        if(cmd.getName().equalsIgnoreCase("fscookedporkchop") && (sender instanceof Player)) {
            Player player = (Player) sender;
            if (player.hasPermission("foodstuffs.cookedporkchop")) {
                if (args.length == 0) {
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(new ItemStack(Material.GRILLED_PORK, 64));
                player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64" + ChatColor.GOLD + " Cooked Porkchop!");
                return true;
                }
                else if (args.length == 1 && checkAmount(player, args[0])) {
                    PlayerInventory inventory = player.getInventory();
                    inventory.addItem(new ItemStack(Material.GRILLED_PORK, Integer.parseInt(args[0])));
                    player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Cooked Porkchop!");
                    return true;
                }
            } 
            else {player.sendMessage(ChatColor.RED + "You do not have permission!");}
        }
        // The bare /fs command gives no item and checks no permission. It prints the usage line
        // only when called with no arguments, and with any argument it sends nothing.
        if(cmd.getName().equalsIgnoreCase("fs") && (sender instanceof Player)){
            Player player = (Player) sender;
            if (args.length == 0){
                // "<food item>" in this text stands for the suffix of the fourteen commands above,
                // such as "cookie" in /fscookie.
                player.sendMessage(ChatColor.RED + "Correct usage: /fs<food item> [amount]");
            }
        }
        // This returns false on every path where no item was given. When onCommand returns
        // false, Bukkit also sends the command's usage text from plugin.yml if one is set.
        return false;
    }

    /**
     * True when arg is a decimal integer from 1 to 2304, what 36 slots of 64 hold. Else the player
     * is told so, and gets nothing.
     */
    private boolean checkAmount(Player player, String arg) {
        // The value starts at 0 so that a failed parse leaves a number the range test refuses.
        int amount = 0;
        try {
            // parseInt accepts only an optional sign followed by decimal digits. Empty text,
            // spaces, "1.5", "abc" and values beyond the int range, such as "99999999999", all
            // throw NumberFormatException.
            amount = Integer.parseInt(arg);
        } catch (NumberFormatException e) {
            // Stays 0, which is refused below.
        }
        // 36 * 64 is 2304, the bound in the message below. "0" and "-3" parse but fail the lower
        // bound, and "2305" fails the upper one, so all three are refused.
        if (amount >= 1 && amount <= 36 * 64) {
            return true;
        }
        // The refusal is reported here, so a caller that gets false sends nothing more. This is
        // the only false return, and every false return comes with this message.
        player.sendMessage(ChatColor.RED + "The amount must be a whole number from 1 to 2304!");
        return false;
    }
}
