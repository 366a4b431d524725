/*
 * Handles a loot-list command with three subcommands: listLoot prints every stored item with its
 * position, addLoot stores the item the player holds, and removeLoot deletes the item at a given
 * position. Every step creates a new SkyDropLoot and works on whatever list current(), add, get
 * and remove act on at that moment, so the positions printed by listLoot are the ones removeLoot
 * accepts. The permission check runs first, and all replies are ConfigMessage templates filled
 * with MessageVariable values. The static tab completer offers the subcommand names and, after
 * removeLoot, the valid positions.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.domain.SkyDropLoot;
import de.pelrario.skyfruxz.system.utilitys.Checker;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CMD_DropLoot implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        // A command with no permission set is open to every sender; otherwise a sender without it
        // gets only the permission message naming that permission.
        if(!(command.getPermission() == null) && !commandSender.hasPermission(command.getPermission())) {
            new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(commandSender);
        } else {

            // Subcommand names are matched ignoring case, so "LISTLOOT" also works; listLoot and
            // addLoot take no further argument.
            if (args.length == 1) {

                if (args[0].equalsIgnoreCase("listLoot")) {

                    // The list is checked first so that an empty list gets the "nothing" message
                    // and not two border lines with nothing between them.
                    if (!new SkyDropLoot().current().isEmpty()) {

                        new Message(ConfigMessage.command_droploot_list_border.getString()).send(commandSender);

                        int index = 0;

                        for (ItemStack itemStack : new SkyDropLoot().current()) {
                            // Items with no display name, an empty one or a single space are shown
                            // by material name only, e.g. "DIAMOND".
                            if (!itemStack.getItemMeta().hasDisplayName() || itemStack.getItemMeta().getDisplayName().equals("") || itemStack.getItemMeta().getDisplayName().equals(" ")) {
                                new Message(ConfigMessage.command_droploot_list_entry.getWithVariables(
                                        MessageVariable.VAR_PATH(index+""),
                                        MessageVariable.VAR_VALUE(itemStack.getType().name())
                                )).send(commandSender);
                            } else {
                                // Named items show the display name, a colour-coded separator and
                                // the material, e.g. "Blade §8| §3DIAMOND_SWORD"; if building this
                                // line throws a NullPointerException, the entry falls back to the
                                // material name alone.
                                try {
                                    new Message(ConfigMessage.command_droploot_list_entry.getWithVariables(
                                            MessageVariable.VAR_PATH(index+""),
                                            MessageVariable.VAR_VALUE(itemStack.getItemMeta().getDisplayName()+" §8| §3"+itemStack.getType().name())
                                    )).send(commandSender);
                                } catch (NullPointerException exception) {
                                    new Message(ConfigMessage.command_droploot_list_entry.getWithVariables(
                                            MessageVariable.VAR_PATH(index+""),
                                            MessageVariable.VAR_VALUE(itemStack.getType().name())
                                    )).send(commandSender);
                                }
                            }
                            // The counter goes up once for every item, whichever branch printed
                            // it, so the printed number always equals the item's position in
                            // current().
                            index++;
                        }

                        new Message(ConfigMessage.command_droploot_list_border.getString()).send(commandSender);

                    } else {
                        new Message(ConfigMessage.command_droploot_list_nothing.getString()).send(commandSender);
                    }


                } else if(args[0].equalsIgnoreCase("addLoot")) {

                    // addLoot needs a held item, so only players can use it and the console gets
                    // the not-for-console message.
                    if(commandSender instanceof Player) {
                        Player player = ((Player) commandSender).getPlayer();

                        ItemStack item = player.getItemInHand();

                        // An empty hand reads as AIR, and that case is refused with the no-item
                        // message.
                        if(item.getType() != Material.AIR) {
                            new SkyDropLoot().add(item);

                            new Message(ConfigMessage.command_droploot_add_success.getString()).send(commandSender);
                        } else {
                            new Message(ConfigMessage.command_droploot_add_noItem.getString()).send(commandSender);
                        }

                    } else {
                        new Message(ConfigMessage.general_command_notForConsole.getString()).send(commandSender);
                    }

                } else {
                    new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(commandSender);
                }

            } else if(args.length == 2) {

                if (args[0].equalsIgnoreCase("removeLoot")) {

                    // Text that is not a number is rejected here, before parseInt would be
                    // reached.
                    if (new Checker().isInt(args[1])) {
                        int index = Integer.parseInt(args[1]);

                        // Upper bound check: with 3 stored items, positions 0 to 2 pass, while 3
                        // fails because 2 >= 3 is false.
                        if (new SkyDropLoot().current().size() -1 >= index) {

                            // A null entry at a position that is in range is reported the same way
                            // as a position past the end.
                            if (new SkyDropLoot().get(index) != null) {

                                new SkyDropLoot().remove(index);

                                new Message(ConfigMessage.command_droploot_remove_success.getWithVariable(MessageVariable.VAR_PATH(args[1]))).send(commandSender);

                            } else {
                                new Message(ConfigMessage.command_droploot_remove_notfound.getWithVariable(MessageVariable.VAR_VALUE(args[1]))).send(commandSender);
                            }

                        } else {
                            new Message(ConfigMessage.command_droploot_remove_notfound.getWithVariable(MessageVariable.VAR_VALUE(args[1]))).send(commandSender);
                        }

                    } else {
                        new Message(ConfigMessage.general_command_isNotNumber.getWithVariable(MessageVariable.wrong_number(args[1]))).send(commandSender);
                    }


                } else {
                    new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(commandSender);
                }

            } else {
                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(commandSender);
            }

        }
        return true;
    }

    /**
     * Static completer shared by all uses. The first argument offers the three subcommands. After
     * removeLoot it offers each current position; any other case gets a single space.
     */
    public static TabCompleter tabCompleter = new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender commandSender, Command command, String alias, String[] args) {

            if (args.length == 1) {
                ArrayList<String> list = new ArrayList<>();
                list.add("listLoot");
                list.add("addLoot");
                list.add("removeLoot");
                return list;
            } else if(args.length == 2) {

                if (args[0].equalsIgnoreCase("removeLoot")) {
                    ArrayList<String> numberList = new ArrayList<>();

                    if(!(new SkyDropLoot().current() == null) && new SkyDropLoot().current().size() > 0) {

                        // Positions are listed from highest to lowest, e.g. 3 items give "2", "1",
                        // "0"; an empty or null list gives no suggestions.
                        for (int index = new SkyDropLoot().current().size() -1; index >= 0; index--) {
                            numberList.add(""+index);
                        }

                    }

                    return numberList;
                } else {
                    return Collections.singletonList(" ");
                }

            }

            return Collections.singletonList(" ");
        }
    };
}
