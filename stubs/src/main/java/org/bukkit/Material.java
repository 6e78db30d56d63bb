// A stand-in for the Bukkit API, written from its callers in this project.
package org.bukkit;

public enum Material {
    APPLE, BAKED_POTATO, BREAD, CARROT_ITEM, COOKED_BEEF, COOKED_CHICKEN, COOKED_FISH, COOKIE,
    GRILLED_PORK, MELON, MUSHROOM_SOUP, POTATO_ITEM, PUMPKIN_PIE
}
