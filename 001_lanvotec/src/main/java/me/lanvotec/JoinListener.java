/*
 * Registers itself as an event listener with the given plugin when constructed.
 */
package me.lanvotec;

import org.bukkit.event.Listener;

public class JoinListener implements Listener {

    public JoinListener(Potato plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

}
