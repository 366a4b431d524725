/*
 * Sends a private message from the sender to one online player. It needs a receiver name plus more
 * text, and shows the message to both sides through configured templates. It then plays a note
 * sound for the receiver and records each side as the other's last chat partner. An unknown or
 * offline receiver gets the not-online message, and fewer than two arguments get the usage
 * message.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.PlayerVariable;
import de.pelrario.skyfruxz.system.utilitys.StringUtils;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_MSG implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {
            new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(sender);
        } else
            if (args.length > 1) {
                // Bukkit.getPlayer only searches online players, so null here means nobody
                // matching that name is connected.
                Player receiver = Bukkit.getPlayer(args[0]);
                if (receiver != null) {

                    // StringUtils builds the text from args with index 1 passed; args[0] holds the
                    // receiver's name.
                    String message = new StringUtils().toStringWithoutSelected(args, 1);

                    new Message(ConfigMessage.command_msg_messageReceive.getWithVariables(
                            MessageVariable.player_name(sender.getName()),
                            MessageVariable.VAR_VALUE(message)
                    )).send(receiver);
                    new Message(ConfigMessage.command_msg_messageSend.getWithVariables(
                            MessageVariable.player_name(receiver.getName()),
                            MessageVariable.VAR_VALUE(message)
                    )).send(sender);
                    // Volume 1 and pitch 2 at the receiver's own location; it is called on the
                    // receiver's Player object, so the sender hears nothing.
                    receiver.playSound(receiver.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 2);

                    // The receiver's stored partner is always the sender's name, even for the
                    // console; the reverse entry is written only when the sender is a Player.
                    PlayerVariable.lastChatPartner(receiver).setValue(sender.getName());
                    if (sender instanceof Player) {
                        PlayerVariable.lastChatPartner(((Player) sender)).setValue(receiver.getName());
                    }

                } else {
                    new Message(ConfigMessage.general_playerIsNotOnline.getWithVariable(MessageVariable.player_name(args[0]))).send(sender);
                }
            } else {
                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(sender);
            }
        return true;
    }
}
