/*
 * Announces a cleanup, then schedules a one-shot task on the main server thread. After a delay the
 * task removes every dropped item entity in every loaded world and broadcasts how many items were
 * removed.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;

public class CMD_ClearLag implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {

            new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(sender);

        } else {

            if (args.length == 0) {

                new Message(ConfigMessage.command_clearlag_run.getString()).send(sender);
                // The warning goes out to all players before the 100-tick delay, which is five
                // seconds at the normal 20 ticks per second, so they can pick up their items in
                // time.
                new Message(ConfigMessage.command_clearlag_coming.getString()).broadcast();

                // removes all dropped items after 100 ticks
                Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("SkyPelrario"), new Runnable() {
                    // The counter belongs to this single Runnable instance, which runs once, so it
                    // starts at 0 for each use of the command.
                    int amount = 0;

                    @Override
                    public void run() {

                        for (World world : Bukkit.getWorlds()) {
                            for (Entity e : world.getEntities()) {
                                if (e.getType() == EntityType.DROPPED_ITEM) {
                                    e.remove();
                                    // The stack size is added rather than 1 per entity, so one
                                    // entity holding 64 blocks adds 64 to the total that is
                                    // broadcast.
                                    amount += ((Item) e).getItemStack().getAmount();
                                }
                            }

                        }

                        new Message(ConfigMessage.command_clearlag_done.getWithVariable(MessageVariable.VAR_VALUE("" + amount))).broadcast();

                    }
                }, 100L);
            } else {

                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(sender);

            }

        }

        return true;
    }

}
