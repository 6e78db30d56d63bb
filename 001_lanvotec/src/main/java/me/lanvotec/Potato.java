/*
 * Gives the sending player potatoes through the potato command: 64 with no argument, or a checked
 * amount with one argument. onEnable constructs the join listener and adds the potato.use
 * permission to the plugin manager. onCommand requires the sender to be a player holding that
 * permission, and it has checkAmount vet any single argument. Each grant adds the potatoes to the
 * player's inventory and announces the player's name and the amount in colour.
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

public class Potato extends JavaPlugin {

    /**
     * onCommand checks the permission by its name string, not through this object; onEnable adds
     * it to the server.
     */
    public Permission playerPermission = new Permission("potato.use");

    @Override
    public void onEnable() {
        new JoinListener(this);
        PluginManager pm = getServer().getPluginManager();
        pm.addPermission(playerPermission);
    }

    @Override
    public void onDisable() {
    }

    /**
     * Returns true only when potatoes are given. Console senders, a missing permission, rejected
     * amounts and two or more arguments all reach the final false, and Bukkit then shows the
     * command's usage.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("potato")) {
            if(sender instanceof Player) {
                Player player = (Player) sender;
                // Check for permission
                if (player.hasPermission("potato.use")) {
                    // A bare /potato gives one full stack of 64.
                    if(args.length == 0) {
                        PlayerInventory inventory = player.getInventory();
                        inventory.addItem(new ItemStack(Material.POTATO_ITEM, 64));
                        player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + "64 " + ChatColor.GOLD + "Potatoes!");
                        return true;
                    } else if (args.length == 1 && checkAmount(player, args[0])) {
                        PlayerInventory inventory = player.getInventory();
                        // The single argument is the amount, a decimal integer that checkAmount
                        // has let through, echoed back unchanged in the message.
                        inventory.addItem(new ItemStack(Material.POTATO_ITEM, Integer.parseInt(args[0])));
                        // With args[0] "10", the message ends "has recieved 10 Potatoes!".
                        player.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " has recieved " + ChatColor.GREEN + args[0] + ChatColor.GOLD + " Potatoes!");
                        return true;
                    }
                } else {
                    // This refusal still falls through to return false, so the usage text may
                    // follow the message.
                    player.sendMessage(ChatColor.RED + "You do not have permission!");
                }
            }
        }
        return false;
    }

    /**
     * True when arg is a decimal integer from 1 to 2304, what 36 slots of 64 hold. Else the player
     * is told so, and gets nothing.
     */
    private boolean checkAmount(Player player, String arg) {
        int amount = 0;
        try {
            amount = Integer.parseInt(arg);
        } catch (NumberFormatException e) {
            // Stays 0, which is refused below.
        }
        if (amount >= 1 && amount <= 36 * 64) {
            return true;
        }
        player.sendMessage(ChatColor.RED + "The amount must be a whole number from 1 to 2304!");
        return false;
    }
}
