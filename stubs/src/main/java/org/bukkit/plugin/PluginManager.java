// A stand-in for the Bukkit API, written from its callers in this project.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

/**
 * Unlike Bukkit, registerEvents only records the listener, binding no handler methods;
 * getListeners has no Bukkit counterpart.
 */
public class PluginManager {
    private final Map<String, Permission> permissions = new HashMap<>();
    private final Map<Plugin, List<Listener>> listeners = new HashMap<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        getListeners(plugin).add(listener);
    }

    public List<Listener> getListeners(Plugin plugin) {
        return listeners.computeIfAbsent(plugin, p -> new ArrayList<>());
    }

    public void addPermission(Permission perm) {
        String name = perm.getName().toLowerCase();
        if (permissions.containsKey(name)) {
            throw new IllegalArgumentException("The permission " + name + " is already defined!");
        }
        permissions.put(name, perm);
    }

    public Permission getPermission(String name) {
        return permissions.get(name.toLowerCase());
    }
}
