// Stand-in for the Bukkit server: a titled row of item slots.
package org.bukkit.inventory;

import java.util.StringJoiner;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    /** The stack in the slot, or null when it is empty or its stack used up. */
    public ItemStack getItem(int index) {
        ItemStack item = items[index];
        return item == null || item.getAmount() < 1 ? null : item;
    }

    /** Every slot's stack, null where it is empty. */
    public ItemStack[] getStorageContents() {
        ItemStack[] contents = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) {
            contents[i] = getItem(i);
        }
        return contents;
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /** Puts each item in the first empty slot; what finds none is lost. */
    public void addItem(ItemStack... added) {
        for (ItemStack item : added) {
            for (int i = 0; i < items.length; i++) {
                if (getItem(i) == null) {
                    items[i] = item;
                    break;
                }
            }
        }
    }

    /** Empties every slot holding a stack equal to item. */
    public void remove(ItemStack item) {
        for (int i = 0; i < items.length; i++) {
            if (item.equals(items[i])) {
                items[i] = null;
            }
        }
    }

    @Override
    public String toString() {
        StringJoiner slots = new StringJoiner(", ", title + " [", "]");
        for (int i = 0; i < items.length; i++) {
            if (getItem(i) != null) {
                slots.add(i + ": " + items[i]);
            }
        }
        return slots.toString();
    }
}
