// A stand-in for the Bukkit API, written from its callers in this project.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();
}
