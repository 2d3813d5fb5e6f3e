package org.bukkit;

// Stand-in for Bukkit's Material: a few item types for the console.
public enum Material {
    DIAMOND, GOLD_INGOT, IRON_INGOT, STONE
}
