/*
 * Manages a list of block locations kept in the file dropLocations.sff under the key locations.
 * Subcommands list the locations by index, add the sender's current block, remove one entry by
 * index, or turn every stored block into air. Each call loads a fresh copy of the list, edits that
 * copy and writes it back with skyFile.set, so the file is the only state shared between calls.
 * The tab completer suggests the subcommand names and, for removeLocation, indices counted from
 * the common-level SkyDrop locations.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.data.SkyFile;
import de.pelrario.skyfruxz.system.domain.values.SkyDropLevel;
import de.pelrario.skyfruxz.system.utilitys.Checker;
import de.pelrario.skyfruxz.system.utilitys.game.SkyDrop;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class CMD_DropLocations implements CommandExecutor {

    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (command.getPermission() != null && !commandSender.hasPermission(command.getPermission())) {

            new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(commandSender);

        } else {

            // The file is opened on every use of the command, so changes written by an earlier
            // call are read back here.
            SkyFile skyFile = new SkyFile("dropLocations.sff");
            ArrayList<Location> droplocations = new ArrayList<>();

            // A missing key leaves the list empty, and the subcommands below treat that as no
            // locations.
            if (skyFile.get("locations") != null) {

                try {
                    // Because of type erasure, the cast only checks that the stored value is an
                    // ArrayList. Any other type throws ClassCastException and the list stays
                    // empty, while element types are first checked when a Location is read from
                    // the list.
                    droplocations.addAll((ArrayList<Location>) skyFile.get("locations"));
                } catch (ClassCastException ignored) {
                }

            }


            if (args.length == 1) {

                if (args[0].equalsIgnoreCase("listLocations")) {

                    if (!droplocations.isEmpty()) {

                        new Message(ConfigMessage.command_droplocations_list_border.getString()).send(commandSender);
                        // The printed index starts at 0 and counts up in list order, which is the
                        // same number removeLocation expects.
                        int index = 0;
                        for (Location location : droplocations) {

                            // Coordinates are printed as doubles from getX, getY and getZ, so a
                            // block at x 10 shows as "10.0".
                            new Message(ConfigMessage.command_droplocations_list_entry.getWithVariables(new MessageVariable[]{MessageVariable.VAR_PATH("" + index), MessageVariable.location_x("" + location.getX()), MessageVariable.location_y("" + location.getY()), MessageVariable.location_z("" + location.getZ())})).send(commandSender);
                            index = index + 1;
                        }

                        new Message(ConfigMessage.command_droplocations_list_border.getString()).send(commandSender);
                    } else {

                        new Message(ConfigMessage.command_droplocations_list_nothing.getString()).send(commandSender);

                    }

                } else if (args[0].equalsIgnoreCase("addLocation")) {

                    if (commandSender instanceof Player) {
                        Player player = ((Player) commandSender).getPlayer();
                        // Taking the block's location snaps the position to whole block
                        // coordinates, so standing anywhere inside one block gives an equal
                        // Location and the contains check catches repeats.
                        Location playerBlockLocation = player.getLocation().getBlock().getLocation();

                        if (!droplocations.contains(playerBlockLocation)) {

                            droplocations.add(playerBlockLocation);
                            // Only the changed list is written back; duplicates never reach the
                            // file because of the check above.
                            skyFile.set("locations", droplocations);

                            new Message(ConfigMessage.command_droplocations_add_success.getString()).send(commandSender);

                        } else
                            new Message(ConfigMessage.command_droplocations_add_already.getString()).send(commandSender);


                    } else {

                        new Message(ConfigMessage.general_command_notForConsole.getString()).send(commandSender);

                    }

                } else if (args[0].equalsIgnoreCase("clearBlocks")) {

                    if (!droplocations.isEmpty()) {

                        int cleared = 0;

                        // Blocks are set to air in the world, but the stored locations stay in the
                        // list. Only blocks that were not already air are counted, so three stored
                        // locations where one is already air report 2 cleared.
                        for (Location location : droplocations) {
                            if (location.getBlock().getType() != Material.AIR) {
                                location.getBlock().setType(Material.AIR);
                                cleared = cleared + 1;
                            }
                        }

                        new Message(ConfigMessage.command_droplocations_clear_success.getWithVariable(MessageVariable.VAR_VALUE("" + cleared))).send(commandSender);

                    } else {

                        new Message(ConfigMessage.command_droplocations_list_nothing.getString()).send(commandSender);

                    }

                } else new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(commandSender);

            } else if (args.length == 2) {

                if (args[0].equalsIgnoreCase("removeLocation")) {

                    // Non-numeric input such as "two" gets the not-a-number message before any
                    // parsing happens.
                    if (new Checker().isInt(args[1])) {

                        int index = Integer.parseInt(args[1]);

                        // Valid indices run from 0 to size minus 1; with three entries, "2" is
                        // removed while "3" or "-1" get the not-found message.
                        if (index >= 0 && (droplocations.size() - 1) >= index) {

                            // An entry loaded as null from the file is also reported as not found.
                            if (droplocations.get(index) != null) {

                                droplocations.set(index, null);
                                // remove(int) shifts later entries down by one, so indices shown
                                // by an earlier listLocations no longer match after a removal.
                                droplocations.remove(index);

                                skyFile.set("locations", droplocations);

                                new Message(ConfigMessage.command_droplocations_remove_success.getWithVariable(MessageVariable.VAR_VALUE(args[1]))).send(commandSender);

                            } else {

                                new Message(ConfigMessage.command_droplocations_remove_notFound.getWithVariable(MessageVariable.VAR_VALUE(args[1]))).send(commandSender);

                            }

                        } else {


                            new Message(ConfigMessage.command_droplocations_remove_notFound.getWithVariable(MessageVariable.VAR_VALUE(args[1]))).send(commandSender);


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
     * The first argument gets the four fixed subcommand names; any argument after the second, or a
     * second argument after another subcommand, gets a single blank entry.
     */
    public static TabCompleter tabCompleter = new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {

            if (args.length == 1) {

                ArrayList<String> names = new ArrayList<>();
                names.add("listLocations");
                names.add("addLocation");
                names.add("removeLocation");
                names.add("clearBlocks");
                return names;

            } else if (args.length == 2) {

                if (args[0].equalsIgnoreCase("removeLocation")) {
                    ArrayList<String> names = new ArrayList<>();
                    // Indices are listed from the highest down to 0, counted from the locations of
                    // a SkyDrop of level COMMON; for example, four locations give 3, 2, 1, 0. Each
                    // check and the loop bound build a new SkyDrop.
                    if (new SkyDrop(SkyDropLevel.COMMON).getLocations() != null && new SkyDrop(SkyDropLevel.COMMON).getLocations().size() > 0)
                        for (int i = (new SkyDrop(SkyDropLevel.COMMON).getLocations().size() - 1); i >= 0; i--)
                            names.add(i + "");

                    return names;
                } else {

                    return Collections.singletonList(" ");

                }

            } else {

                return Collections.singletonList(" ");

            }

        }
    };

}
