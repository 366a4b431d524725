/*
 * Wraps chat text, usually behind the configured prefix and a separator, and sends it to one
 * sender, to everyone, or to a player's action bar. rawMessage keeps the text without the prefix.
 */
package de.pelrario.skyfruxz.system.visual;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Message {

    private String message;
    private String prefix;
    private String rawMessage;

    public Message(String message) {
        prefix = ConfigMessage.general_message_prefix.getString();
        this.message = prefix + " §8>> " + message;
        rawMessage = message;
    }

    /**
     * prefix wins over cutter. With prefix true, the separator follows the prefix whatever cutter
     * is; with only cutter, the separator starts the line; with neither, the text goes out as
     * given.
     */
    public Message(String message, boolean prefix, boolean cutter) {
        this.prefix = ConfigMessage.general_message_prefix.getString();
        if(prefix) {
            this.message = this.prefix + " §8>> " + message;
        } else if (cutter) {
            this.message = "§8>> " + message;
        } else {
            this.message = message;
        }
        rawMessage = message;
    }

    /**
     * Same choice as above, but the caller's space string takes the place of the fixed separator.
     */
    public Message(String message, String space, boolean prefix, boolean cutter) {
        this.prefix = ConfigMessage.general_message_prefix.getString();
        if(prefix) {
            this.message = this.prefix + space + message;
        } else if (cutter) {
            this.message = space + message;
        } else {
            this.message = message;
        }
        rawMessage = message;
    }

    public Message(String prefix, String message) {
        this.prefix = prefix;
        this.message = prefix + " §8>> " + message;
        rawMessage = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Only the stored prefix changes; message is not rebuilt, so it keeps the old prefix.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void send(CommandSender sender) {
        sender.sendMessage(this.message);
    }

    public void send(Player player) {
        player.sendMessage(this.message);
    }

    public void broadcast() {
        Bukkit.broadcastMessage(message);
    }

    public void sendActionbar(Player player) {
        // fromLegacyText turns the section-sign codes into components, so they still format action
        // bar text.
        player.spigot().sendMessage( ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
