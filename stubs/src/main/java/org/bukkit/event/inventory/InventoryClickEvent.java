package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

// Stand-in for Bukkit's InventoryClickEvent: a click in the inventory the player has open.
public class InventoryClickEvent {

    private final Player whoClicked;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked) {
        this.whoClicked = whoClicked;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
