/*
 * Opens and persists numbered vaults. getVault builds each owner-and-number inventory once from
 * the owner's YAML file and caches it, so an owner and an admin viewing the same vault edit one
 * object. Any close of that inventory, and saveAll, writes it back; each save rereads the owner's
 * file and replaces just that number's list. Read-only admins are held by UUID and lose every
 * click until their next close.
 */
package com.bradazo.manager;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.bradazo.BradaZo;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Each player's vaults: 54-slot inventories kept in vaults/<owner-uuid>.yml, a list per number.
 */
public class VaultManager implements Listener {

    private final BradaZo plugin;
    // One inventory per vault while the server runs, so every viewer shares it.
    private final Map<Vault, Inventory> vaults = new HashMap<>();
    // Admins who opened a vault read-only, until they close it.
    private final Set<UUID> readOnlyViewers = new HashSet<>();

    public VaultManager(BradaZo plugin) {
        this.plugin = plugin;
    }

    public void openVault(Player player, int number) {
        player.openInventory(getVault(player.getUniqueId(), number, "Vault #" + number));
    }

    public void openVaultForAdmin(Player admin, UUID owner, String ownerName, int number, boolean readOnly) {
        // Opened first: closing what the admin had open must not clear the new mark.
        admin.openInventory(getVault(owner, number, ownerName + "'s Vault #" + number));
        if (readOnly) {
            readOnlyViewers.add(admin.getUniqueId());
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // The set holds players, not vaults, so their clicks are cancelled in any inventory.
        if (readOnlyViewers.contains(event.getWhoClicked().getUniqueId())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        readOnlyViewers.remove(event.getPlayer().getUniqueId());
        // Matched by identity, so only the cached vault being closed is written, and closing any
        // other inventory saves nothing.
        vaults.forEach((vault, inventory) -> {
            if (inventory == event.getInventory()) {
                save(vault, inventory);
            }
        });
    }

    public void saveAll() {
        vaults.forEach(this::save);
    }

    /**
     * Loads the vault on first use; its title is that of whoever opened it first.
     */
    @SuppressWarnings("unchecked")
    private Inventory getVault(UUID owner, int number, String title) {
        // The record's equals compares owner and number, so every opener of that vault gets the
        // same cached inventory.
        return vaults.computeIfAbsent(new Vault(owner, number), vault -> {
            Inventory inventory = Bukkit.createInventory(null, 54, title);
            List<?> items = YamlConfiguration.loadConfiguration(file(owner)).getList(String.valueOf(number));
            // No file or number gives null items and empty slots; null entries also stay empty.
            for (int slot = 0; items != null && slot < items.size(); slot++) {
                if (items.get(slot) != null) {
                    inventory.setItem(slot, ItemStack.deserialize((Map<String, Object>) items.get(slot)));
                }
            }
            return inventory;
        });
    }

    private void save(Vault vault, Inventory inventory) {
        // Empty slots are kept as null so each list index stays the slot number getVault restores.
        List<?> items = Arrays.stream(inventory.getContents()).map(item -> item != null ? item.serialize() : null).toList();
        File file = file(vault.owner());
        // Reread so vaults with other numbers in the same owner's file survive this one being
        // replaced.
        YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        yaml.set(String.valueOf(vault.number()), items);
        try {
            yaml.save(file);
        } catch (IOException e) {
            // Only logged; the vault stays cached, so a later save tries again.
            plugin.getLogger().severe("Could not save " + vault + ": " + e);
        }
    }

    private File file(UUID owner) {
        return new File(plugin.getDataFolder(), "vaults/" + owner + ".yml");
    }

    private record Vault(UUID owner, int number) {
    }
}
