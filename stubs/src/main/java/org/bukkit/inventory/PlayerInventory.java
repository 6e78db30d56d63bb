// A stand-in for the Bukkit API, written from its callers in this project.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36];

    /**
     * Fills stacks of the same material and data value up to 64, then empty slots, and returns
     * what did not fit, keyed by the index of the argument.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            int amount = item.getAmount();
            for (int slot = 0; slot < contents.length && amount > 0; slot++) {
                ItemStack stack = contents[slot];
                if (stack != null && stack.getType() == item.getType() && stack.getDurability() == item.getDurability()) {
                    int added = Math.min(amount, 64 - stack.getAmount());
                    stack.setAmount(stack.getAmount() + added);
                    amount -= added;
                }
            }
            for (int slot = 0; slot < contents.length && amount > 0; slot++) {
                if (contents[slot] == null) {
                    int added = Math.min(amount, 64);
                    contents[slot] = new ItemStack(item.getType(), added, item.getDurability());
                    amount -= added;
                }
            }
            if (amount > 0) {
                left.put(i, new ItemStack(item.getType(), amount, item.getDurability()));
            }
        }
        return left;
    }

    /** The stacks held, in slot order, as a list. */
    @Override
    public String toString() {
        List<ItemStack> stacks = new ArrayList<>();
        for (ItemStack stack : contents) {
            if (stack != null) {
                stacks.add(stack);
            }
        }
        return stacks.toString();
    }
}
