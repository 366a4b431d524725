/*
 * Handles a kit-listing command. After a permission check, it acts on the argument count. With no
 * arguments it prints every kit's name and slug between two border lines. With one argument it
 * looks a kit up by slug and prints its name, slug and permission between two borders that carry
 * the kit's name. Any other count prints the usage message. All text comes from ConfigMessage
 * templates filled with MessageVariable placeholders and sent through Message, and a static
 * TabCompleter offers kit slugs for the first argument.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.Kits;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class CMD_ListKits implements CommandExecutor {

    /**
     * Returns true on every path, refusals included, so Bukkit never adds its own usage text; all
     * feedback is the configured messages sent here.
     */
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // A command with no permission node set skips this check entirely; otherwise a sender
        // lacking the node gets only the not-enough-permissions message naming it.
        if (command.getPermission() != null && !commandSender.hasPermission(command.getPermission())) {
            new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(commandSender);
        } else {

            if (args.length == 0) {
                new Message(ConfigMessage.command_listkits_list_border.getString()).send(commandSender);
                // One entry line per value of Kits.values(), with the kit name in the path slot
                // and the slug in the value slot; with no kits only the two borders appear.
                for (Kits kit : Kits.values()) {
                    new Message(ConfigMessage.command_listkits_list_entry.getWithVariables(
                            MessageVariable.VAR_PATH(kit.getName()),
                            MessageVariable.VAR_VALUE(kit.getSlug())
                    )).send(commandSender);
                }
                new Message(ConfigMessage.command_listkits_list_border.getString()).send(commandSender);
            } else if (args.length == 1) {

                // A null result is an unknown slug, handled in the else branch, which echoes the
                // typed argument back in the not-found message.
                Kits openKit = Kits.getBySlug(args[0]);
                if (openKit != null) {
                    new Message(ConfigMessage.command_listkits_list_border_other.getWithVariable(MessageVariable.VAR_PATH(openKit.getName()))).send(commandSender);

                    // The list view's entry template is reused here with the fixed labels Name,
                    // Slug and Permission in the path slot.
                    new Message(ConfigMessage.command_listkits_list_entry.getWithVariables(
                            MessageVariable.VAR_PATH("Name"),
                            MessageVariable.VAR_VALUE(openKit.getName())
                    )).send(commandSender);

                    new Message(ConfigMessage.command_listkits_list_entry.getWithVariables(
                            MessageVariable.VAR_PATH("Slug"),
                            MessageVariable.VAR_VALUE(openKit.getSlug())
                    )).send(commandSender);

                    new Message(ConfigMessage.command_listkits_list_entry.getWithVariables(
                            MessageVariable.VAR_PATH("Permission"),
                            MessageVariable.VAR_VALUE(openKit.getPermission())
                    )).send(commandSender);

                    new Message(ConfigMessage.command_listkits_list_border_other.getWithVariable(MessageVariable.VAR_PATH(openKit.getName()))).send(commandSender);
                } else {
                    new Message(ConfigMessage.command_listkits_notFoundWithSlug.getWithVariable(MessageVariable.VAR_VALUE(args[0]))).send(commandSender);
                }

            } else {
                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(commandSender);
            }

        }
        return true;
    }

    /**
     * Held in a static field, so one completer object serves every call without needing a
     * CMD_ListKits instance.
     */
    public static TabCompleter tabCompleter = new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {

            if (args.length == 1) {
                ArrayList<String> completions = new ArrayList<>();
                for (Kits kit : Kits.values()) {
                    completions.add(kit.getSlug());
                }
                return completions;
            }

            // Returning null for later positions leaves completion to Bukkit's default, which
            // suggests online player names.
            return null;
        }
    };
}
