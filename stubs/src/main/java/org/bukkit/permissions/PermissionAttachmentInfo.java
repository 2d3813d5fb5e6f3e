package org.bukkit.permissions;

// Stand-in for Bukkit's PermissionAttachmentInfo: a node and its value.
public record PermissionAttachmentInfo(String getPermission, boolean getValue) {
}
