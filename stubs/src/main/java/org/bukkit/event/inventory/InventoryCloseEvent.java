package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

// Stand-in for Bukkit's InventoryCloseEvent.
public record InventoryCloseEvent(Player getPlayer, Inventory getInventory) {
}
