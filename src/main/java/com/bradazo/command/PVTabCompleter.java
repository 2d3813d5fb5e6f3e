/*
 * Builds completions for the first argument: names of online players that begin with the typed
 * text, case ignored. The list stays empty for the console, for any later argument, and for a
 * player with neither admin node who is not op.
 */
package com.bradazo.command;

import java.util.ArrayList;
import java.util.List;

import com.bradazo.BradaZo;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Offers online players' names for the first argument, to those whom /pv lets view other vaults.
 */
public class PVTabCompleter implements TabCompleter {

    private final BradaZo plugin;

    public PVTabCompleter(BradaZo plugin) {
        this.plugin = plugin;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> names = new ArrayList<>();
        Player player = sender instanceof Player ? (Player) sender : null;
        if (args.length == 1 && player != null && (player.hasPermission("playervaults.admin.view")
                || player.hasPermission("playervaults.admin.edit") || player.isOp())) {
            for (Player online : plugin.getServer().getOnlinePlayers()) {
                // Both sides are lower-cased, so typing sT matches Steve; an empty argument
                // matches every online player.
                if (online.getName().toLowerCase().startsWith(args[0].toLowerCase())) {
                    names.add(online.getName());
                }
            }
        }
        return names;
    }
}
