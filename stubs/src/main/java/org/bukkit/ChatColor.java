// A stand-in for the Bukkit API, written from its callers in this project.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), GOLD('6'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
