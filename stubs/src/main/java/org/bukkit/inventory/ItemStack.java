// A stand-in for the Bukkit API, written from its callers in this project.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;
    private int amount;
    private final short durability;

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** The data value, such as 1 for salmon on COOKED_FISH. */
    public short getDurability() {
        return durability;
    }

    @Override
    public String toString() {
        return type + ":" + durability + " x" + amount;
    }
}
