package org.bukkit.inventory;

// Stand-in for Bukkit's Inventory: a titled row of slots.
public record Inventory(ItemStack[] items, String title) {

    /**
     * Takes any size; Bukkit's createInventory wants multiples of 9 to 54.
     */
    public Inventory(int size, String title) {
        this(new ItemStack[size], title);
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    @Override
    public String toString() {
        String text = title + ":";
        for (int slot = 0; slot < items.length; slot++) {
            text += items[slot] != null ? " " + slot + "=" + items[slot] : "";
        }
        return text;
    }
}
