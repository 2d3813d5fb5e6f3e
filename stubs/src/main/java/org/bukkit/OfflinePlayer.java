package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.entity.Player;

// Stand-in for Bukkit's OfflinePlayer, on a server in offline mode.
public class OfflinePlayer {

    private final String name;

    public OfflinePlayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean hasPlayedBefore() {
        // Fixed false; Bukkit says true for anyone who joined before.
        return false;
    }

    public boolean isOnline() {
        return this instanceof Player;
    }
}
