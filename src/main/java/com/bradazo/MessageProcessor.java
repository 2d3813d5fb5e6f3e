/*
 * Turns a config message that may mix legacy & or § color codes with MiniMessage tags into a
 * §-coded legacy string for sending to players. Legacy codes are first rewritten as MiniMessage
 * tags, then the whole string is parsed once by MiniMessage and serialized back with section
 * signs.
 */
package com.bradazo;

import com.bradazo.libs.kyori.adventure.text.Component;
import com.bradazo.libs.kyori.adventure.text.minimessage.MiniMessage;
import com.bradazo.libs.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.ChatColor;

public class MessageProcessor {

    private final MiniMessage miniMessage = MiniMessage.miniMessage();
    private final LegacyComponentSerializer legacySerializer = LegacyComponentSerializer.legacySection();

    public String process(String input) {
        // Null and empty input both yield an empty string rather than an error.
        if (input == null || input.isEmpty()) return "";

        try {
            Component component = miniMessage.deserialize(convertLegacyToMiniMessage(input));
            return legacySerializer.serialize(component);
        } catch (Exception e) {
            return ChatColor.translateAlternateColorCodes('&', input);
        }
    }

    /**
     * Each code becomes an opening tag only, with no closing tag, so "&cHi &lthere" becomes
     * "<red>Hi <bold>there" and the style runs on through the rest of the text. Letters match in
     * either case, so "&C" and "&c" both become red.
     */
    private String convertLegacyToMiniMessage(String input) {
        // Convert &0-&f and §0-§f to MiniMessage format
        return input
                .replaceAll("[&§]0", "<black>")
                .replaceAll("[&§]1", "<dark_blue>")
                .replaceAll("[&§]2", "<dark_green>")
                .replaceAll("[&§]3", "<dark_aqua>")
                .replaceAll("[&§]4", "<dark_red>")
                .replaceAll("[&§]5", "<dark_purple>")
                .replaceAll("[&§]6", "<gold>")
                .replaceAll("[&§]7", "<gray>")
                .replaceAll("[&§]8", "<dark_gray>")
                .replaceAll("[&§]9", "<blue>")
                .replaceAll("[&§][aA]", "<green>")
                .replaceAll("[&§][bB]", "<aqua>")
                .replaceAll("[&§][cC]", "<red>")
                .replaceAll("[&§][dD]", "<light_purple>")
                .replaceAll("[&§][eE]", "<yellow>")
                .replaceAll("[&§][fF]", "<white>")
                // Convert formatting codes
                .replaceAll("[&§][kK]", "<obfuscated>")
                .replaceAll("[&§][lL]", "<bold>")
                .replaceAll("[&§][mM]", "<strikethrough>")
                .replaceAll("[&§][nN]", "<underlined>")
                .replaceAll("[&§][oO]", "<italic>")
                .replaceAll("[&§][rR]", "<reset>");
    }
}
