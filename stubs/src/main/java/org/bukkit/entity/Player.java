package org.bukkit.entity;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.permissions.PermissionAttachmentInfo;

// Stand-in for Bukkit's Player: online, with the permission nodes it joined with, in that order.
public class Player extends OfflinePlayer implements CommandSender {

    private final boolean op;
    private final Map<String, Boolean> permissions;
    private Inventory openInventory;

    public Player(String name, boolean op, Map<String, Boolean> permissions) {
        super(name);
        this.op = op;
        this.permissions = permissions;
    }

    public boolean isOp() {
        return op;
    }

    // A node that is not set is held by an op only.
    public boolean hasPermission(String node) {
        return permissions.getOrDefault(node, op);
    }

    /**
     * Only the nodes given at join, unlike Bukkit, which adds defaults and children.
     */
    public Set<PermissionAttachmentInfo> getEffectivePermissions() {
        return permissions.entrySet().stream()
                .map(node -> new PermissionAttachmentInfo(node.getKey(), node.getValue()))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().out.println("[" + getName() + "] " + message);
    }

    public void openInventory(Inventory inventory) {
        closeInventory();
        openInventory = inventory;
        sendMessage("opened " + inventory);
    }

    /**
     * Unlike Bukkit, gives the inventory itself, or null when none is open, not a view.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void closeInventory() {
        if (openInventory != null) {
            Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, openInventory));
            openInventory = null;
        }
    }
}
