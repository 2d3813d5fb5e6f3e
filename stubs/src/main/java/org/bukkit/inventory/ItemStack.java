package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;

// Stand-in for Bukkit's ItemStack: a type and an amount.
public record ItemStack(Material type, int amount) {

    /**
     * Bukkit's map adds version and meta, omits amount 1.
     */
    public Map<String, Object> serialize() {
        return Map.of("type", type.name(), "amount", amount);
    }

    public static ItemStack deserialize(Map<String, Object> args) {
        return new ItemStack(Material.valueOf((String) args.get("type")), (Integer) args.get("amount"));
    }

    @Override
    public String toString() {
        return type + " x" + amount;
    }
}
