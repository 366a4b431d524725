/*
 * Lists the server's plugins, or shows details of one, and sends every line through the configured
 * message templates. onCommand checks the command's permission first and then branches on the
 * argument count. With no arguments it prints each plugin between two border lines. With one
 * argument it looks the plugin up and prints its name, version, authors, website and description,
 * each with a not-specified fallback. Any other count gets the usage message, and the static
 * tabCompleter offers plugin names for the first argument.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.plugin.Plugin;

public class CMD_Plugins implements CommandExecutor {

    @SuppressWarnings({"NullableProblems", "DuplicatedCode"})
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // A command with no permission set is open to everyone. Otherwise a sender who lacks the
        // permission gets only the permission message, with the permission name filled in, and
        // nothing else runs.
        if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {

            new Message(ConfigMessage.general_notEnoughPermissions
                    .getWithVariable(MessageVariable.permission(command.getPermission()))).send(sender);

        } else {
            if (args.length == 0) {

                // The same border line is sent before and after the list, so the entries appear
                // framed.
                new Message(ConfigMessage.command_plugins_border.getString())
                        .send(sender);

                for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
                    String plug = plugin.getName();
                    // §a§l and §c§l are Minecraft formatting codes. A plugin named X shows as bold
                    // green X when enabled and bold red X when disabled, and disabled plugins are
                    // still listed.
                    if (plugin.isEnabled()) {
                        plug = "§a§l" + plug;
                    } else {
                        plug = "§c§l" + plug;
                    }

                    // The coloured name fills the path variable and the version from the plugin
                    // description fills the value variable of the entry template.
                    new Message(ConfigMessage.command_plugins_entry
                            .getWithVariables(MessageVariable.VAR_PATH(plug),
                                    MessageVariable.VAR_VALUE(plugin.getDescription().getVersion()))).send(sender);

                }

                new Message(ConfigMessage.command_plugins_border.getString())
                        .send(sender);

            } else if (args.length == 1) {

                // The plugin is looked up by the typed name, and a null result leads to the
                // not-found message below.
                Plugin plugin = Bukkit.getPluginManager().getPlugin(args[0]);

                if (plugin != null) {

                    // The header shows the name as the user typed it, not the plugin's own name,
                    // and the same line closes the block at the end.
                    new Message(ConfigMessage.command_plugins_info_border.getWithVariable(MessageVariable.VAR_PATH(args[0])))
                            .send(sender);

                    // Each of the five fields follows one pattern. A present value fills the entry
                    // template with a fixed label and the value, and a null value sends the
                    // not-specified template with only the label.
                    if (plugin.getDescription().getName() != null) {
                        new Message(ConfigMessage.command_plugins_info_entry.getWithVariables
                                (MessageVariable.VAR_PATH("Name"),
                                        MessageVariable.VAR_VALUE(plugin.getDescription().getName()))).send(sender);
                    } else {
                        new Message(ConfigMessage.command_plugins_info_notSpecified.getWithVariable(MessageVariable.VAR_PATH("Name")))
                                .send(sender);
                    }

                    if (plugin.getDescription().getVersion() != null) {
                        new Message(ConfigMessage.command_plugins_info_entry.getWithVariables
                                (MessageVariable.VAR_PATH("Version"),
                                        MessageVariable.VAR_VALUE(plugin.getDescription().getVersion()))).send(sender);
                    } else {
                        new Message(ConfigMessage.command_plugins_info_notSpecified.getWithVariable(MessageVariable.VAR_PATH("Version")))
                                .send(sender);
                    }

                    // The author list is rendered with List.toString, so two authors A and B
                    // appear as [A, B].
                    if (plugin.getDescription().getAuthors() != null) {
                        new Message(ConfigMessage.command_plugins_info_entry.getWithVariables
                                (MessageVariable.VAR_PATH("Ersteller"),
                                        MessageVariable.VAR_VALUE(plugin.getDescription().getAuthors().toString()))).send(sender);
                    } else {
                        new Message(ConfigMessage.command_plugins_info_notSpecified.getWithVariable(MessageVariable.VAR_PATH("Ersteller")))
                                .send(sender);
                    }

                    if (plugin.getDescription().getWebsite() != null) {
                        new Message(ConfigMessage.command_plugins_info_entry.getWithVariables
                                (MessageVariable.VAR_PATH("Website"),
                                        MessageVariable.VAR_VALUE(plugin.getDescription().getWebsite()))).send(sender);
                    } else {
                        new Message(ConfigMessage.command_plugins_info_notSpecified.getWithVariable(MessageVariable.VAR_PATH("Website")))
                                .send(sender);
                    }

                    if (plugin.getDescription().getDescription() != null) {
                        new Message(ConfigMessage.command_plugins_info_entry.getWithVariables
                                (MessageVariable.VAR_PATH("Beschreibung"),
                                        MessageVariable.VAR_VALUE(plugin.getDescription().getDescription()))).send(sender);
                    } else {
                        new Message(ConfigMessage.command_plugins_info_notSpecified.getWithVariable(MessageVariable.VAR_PATH("Beschreibung")))
                                .send(sender);
                    }

                    new Message(ConfigMessage.command_plugins_info_border.getWithVariable(MessageVariable.VAR_PATH(args[0])))
                            .send(sender);

                } else {
                    new Message(ConfigMessage.command_plugins_notFound.getWithVariable(MessageVariable.VAR_VALUE(args[0]))).send(sender);
                }
            } else {
                // Two or more arguments fall through to the usage message built from the command.
                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(sender);
            }
        }

        // Returning true stops Bukkit from also sending the plugin.yml usage text, because every
        // error reply is handled above.
        return true;
    }

    /**
     * Suggests the names of all loaded plugins, enabled or disabled, for the first argument only.
     */
    public static TabCompleter tabCompleter = new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
            if (args.length == 1) {

                ArrayList<String> completions = new ArrayList<>();

                for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
                    completions.add(plugin.getName());
                }

                return completions;
            } else {
                // For later positions a single blank entry is returned instead of null, which
                // keeps Bukkit from falling back to its default online-player name suggestions.
                return Collections.singletonList(" ");
            }
        }
    };
}
