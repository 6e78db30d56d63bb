// A stand-in for the Bukkit API, written from its callers in this project.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
    PlayerInventory getInventory();
}
