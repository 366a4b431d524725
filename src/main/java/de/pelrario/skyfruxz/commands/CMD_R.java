/*
 * Replies to the last private-message partner. The partner's name is read from the sender's
 * lastChatPartner variable and resolved to an online player. The joined arguments are delivered to
 * that player with a note sound and echoed back to the sender. Afterwards each side's
 * lastChatPartner points to the other, so either one can keep replying.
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

public class CMD_R implements CommandExecutor {

    @SuppressWarnings({"NullableProblems", "DuplicatedCode"})
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {

            new Message(ConfigMessage.general_notEnoughPermissions
                    .getWithVariable(MessageVariable.permission(command.getPermission()))).send(sender);

        } else {
            // Only players have a stored chat partner, so the console is refused.
            if (sender instanceof Player) {

                Player player = ((Player) sender).getPlayer();

                // A null stored value means this player has no recorded partner yet.
                if (PlayerVariable.lastChatPartner(player).getValue() != null) {
                    // At least one word of text is required, and an empty reply gets the usage
                    // message.
                    if (args.length > 0) {
                        // The partner is stored as a name and looked up again on every reply. A
                        // partner who has left is therefore not found, even though the name is
                        // still stored.
                        Player target = Bukkit.getPlayer(PlayerVariable.lastChatPartner(player).getString());
                        if (target != null) {
                            // The message text is built from the arguments by
                            // StringUtils.toStringWithoutSelected, starting at index 0.
                            String message = new StringUtils().toStringWithoutSelected(args, 0);

                            new Message(ConfigMessage.command_msg_messageReceive.getWithVariables
                                    (MessageVariable.player_name(sender.getName()),
                                            MessageVariable.VAR_VALUE(message))).send(target);

                            new Message(ConfigMessage.command_msg_messageSend.getWithVariables
                                    (MessageVariable.player_name(target.getName()),
                                            MessageVariable.VAR_VALUE(message))).send(sender);

                            // Plays the note-block bit sound at the target's position with volume
                            // 1 and pitch 2, the highest pitch Minecraft plays.
                            target.playSound(target.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 2);

                            // Updating both partners means the target's next /r goes back to this
                            // sender.
                            PlayerVariable.lastChatPartner(target).setValue(sender.getName());
                            if (sender instanceof Player) {
                                PlayerVariable.lastChatPartner((Player) sender).setValue(target.getName());
                            }

                        } else {
                            // The not-online message names the stored partner, since no argument
                            // names them here.
                            new Message(ConfigMessage.general_playerIsNotOnline.getWithVariable
                                    (MessageVariable.player_name(PlayerVariable.lastChatPartner(player).getString()))).send(sender);
                        }
                    } else {
                        new Message(ConfigMessage.general_command_wrongUsage.getWithVariable
                                (MessageVariable.command_usage(command))).send(sender);
                    }
                } else {
                    new Message(ConfigMessage.command_msg_noLastChatted.getString()).send(sender);
                }
            } else {
                new Message(ConfigMessage.general_command_notForConsole.getString()).send(sender);
            }
        }

        return true;
    }
}
