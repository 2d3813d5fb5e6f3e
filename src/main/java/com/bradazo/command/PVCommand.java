/*
 * Handles /pv. With one argument a player opens their own numbered vault if their quantity
 * permissions reach that number. With two or more, the first is a player name and the second a
 * vault number, and an admin opens that player's vault, editable or read-only by permission; later
 * arguments are ignored. Every reply comes from the plugin config under messages, falls back to a
 * built-in MiniMessage default, has its placeholders filled and passes through the plugin's
 * MessageProcessor. Every path returns true, so Bukkit never shows the plugin.yml usage text.
 */
package com.bradazo.command;

import com.bradazo.BradaZo;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class PVCommand implements CommandExecutor {

    private final BradaZo plugin;

    public PVCommand(BradaZo plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        Player player = (Player) sender;

        // Check if no arguments provided
        if (args.length < 1) {
            String msg = plugin.getConfig().getString("messages.usage",
                    "<yellow>Usage: /pv {number}</yellow>");
            player.sendMessage(format(msg));
            return true;
        }

        // Check if 2 arguments (admin command: /pv Player {number})
        if (args.length >= 2) {
            // Validate vault number
            int vaultNumber;
            try {
                // Text outside int range, such as 3000000000, also fails to parse and gets the
                // invalid-number reply before any permission is checked.
                vaultNumber = Integer.parseInt(args[1]);
                // Throwing here sends zero and negatives into the same catch as non-numeric text,
                // so "0" and "-3" get the invalid-number message.
                if (vaultNumber < 1) {
                    throw new NumberFormatException();
                }
            } catch (NumberFormatException e) {
                String msg = plugin.getConfig().getString("messages.invalid-number",
                        "<red>Please enter a valid number</red>");
                player.sendMessage(format(msg));
                return true;
            }

            // Check admin view/edit permission
            boolean canEdit = player.hasPermission("playervaults.admin.edit") || player.isOp();
            boolean canView = player.hasPermission("playervaults.admin.view") || canEdit;

            if (!canView) {
                String msg = plugin.getConfig().getString("messages.admin-no-permission",
                        "<red>You don't have permission to view other players' vaults</red>");
                player.sendMessage(format(msg));
                return true;
            }

            // Resolve target player
            String targetName = args[0];
            // The name lookup returns an object even for names never seen, so whether the player
            // exists is decided below from join history or online status.
            OfflinePlayer target = Bukkit.getOfflinePlayer(targetName);

            // Validate player exists (check by name even if offline)
            if (!target.hasPlayedBefore() && !target.isOnline()) {
                String msg = plugin.getConfig().getString("messages.admin-player-not-found",
                        "<red>Player {player} not found</red>")
                        .replace("{player}", targetName);
                player.sendMessage(format(msg));
                return true;
            }

            // Get the actual name as saved
            String resolvedName = target.getName() != null ? target.getName() : targetName;

            // Open vault for admin
            boolean readOnly = !canEdit;
            // Without the edit right the vault opens read-only, and the message key and default
            // text follow the same choice.
            String msgKey = readOnly ? "messages.admin-opening-view" : "messages.admin-opening-edit";
            String defaultMsg = readOnly ?
                    "<yellow>Viewing {player}'s vault #{number} (read-only)</yellow>" :
                    "<yellow>Editing {player}'s vault #{number}</yellow>";

            String msg = plugin.getConfig().getString(msgKey, defaultMsg)
                    .replace("{player}", resolvedName)
                    .replace("{number}", String.valueOf(vaultNumber));
            player.sendMessage(format(msg));

            // The vault is addressed by the target's UUID, while the resolved name and the
            // readOnly flag are passed along to the manager.
            plugin.getVaultManager().openVaultForAdmin(player, target.getUniqueId(), resolvedName, vaultNumber, readOnly);
            return true;
        }

        // Single argument: /pv {number} - normal vault access
        // Validate vault number
        int vaultNumber;
        try {
            vaultNumber = Integer.parseInt(args[0]);
            if (vaultNumber < 1) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            String msg = plugin.getConfig().getString("messages.invalid-number",
                    "<red>Please enter a valid number</red>");
            player.sendMessage(format(msg));
            return true;
        }

        // Check vault quantity permission
        if (!hasVaultAccess(player, vaultNumber)) {
            // The same message covers a player with no numeric quantity node and one asking for a
            // number above their highest node.
            String msg = plugin.getConfig().getString("messages.no-permission",
                    "<red>You don't have any vaults available</red>");
            player.sendMessage(format(msg));
            return true;
        }

        // Open vault
        String msg = plugin.getConfig().getString("messages.opening",
                "<green>Opening vault #{number}</green>")
                .replace("{number}", String.valueOf(vaultNumber));
        player.sendMessage(format(msg));
        plugin.getVaultManager().openVault(player, vaultNumber);

        return true;
    }

    /**
     * Grants access when the requested number is at most the largest N among the player's granted
     * playervaults.quantity.N nodes. For example, nodes .3 and .5 allow vaults 1 to 5, and with no
     * numeric node the maximum stays 0, which rejects every vault.
     */
    private boolean hasVaultAccess(Player player, int vaultNumber) {
        // Check wildcard permission or op status
        if (player.hasPermission("playervaults.quantity.*") || player.isOp()) {
            return true;
        }

        // Find highest vault permission
        int maxVault = 0;
        for (PermissionAttachmentInfo perm : player.getEffectivePermissions()) {
            // Nodes set to false are skipped, so a negated quantity node does not raise the limit.
            if (!perm.getValue()) continue;
            String node = perm.getPermission();
            if (node.startsWith("playervaults.quantity.")) {
                String numStr = node.substring("playervaults.quantity.".length());
                try {
                    // Suffixes that are not integers, such as "playervaults.quantity.abc", fall
                    // into the empty catch and leave the maximum unchanged.
                    int num = Integer.parseInt(numStr);
                    if (num > maxVault) maxVault = num;
                } catch (NumberFormatException ignored) {}
            }
        }

        return vaultNumber <= maxVault;
    }

    /**
     * Every reply goes through the shared MessageProcessor, turning MiniMessage tags and legacy
     * codes into § codes.
     */
    private String format(String msg) {
        return plugin.getMessageProcessor().process(msg);
    }
}
