package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

// Stand-in for Bukkit's static access to the running server.
public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        Player player = server.players.get(name);
        return player != null ? player : new OfflinePlayer(name);
    }

    /**
     * Ignores the holder, unlike Bukkit, whose inventory keeps it.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }
}
