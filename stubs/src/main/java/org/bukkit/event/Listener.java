// A stand-in for the Bukkit API, written from its callers in this project.
package org.bukkit.event;

public interface Listener {
}
