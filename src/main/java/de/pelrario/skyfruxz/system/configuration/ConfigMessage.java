/*
 * Holds the plugin's player-facing text lines as named constants, each backed by a string setting
 * with a built-in default, and fills their placeholders before sending them. Each constant hands
 * its key, with "string." in front, and its default text to the Settings base, which supplies the
 * stored value through getValue and getString. Default texts embed placeholder tokens taken from
 * MessageVariable factories, and the getWith methods later swap those tokens for each variable's
 * content by regex replacement. Every send path converts the two-character sequence /& into the §
 * formatting character and passes the result to a Message for delivery to the CommandSender.
 */
package de.pelrario.skyfruxz.system.configuration;

import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Matcher;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

/**
 * Each instance is one configurable line; the static fields below are created in textual order
 * when the class initialises, and the list that registerConfigMessage fills is declared after all
 * of them.
 */
public class ConfigMessage extends Settings<String> {

    /**
     * The placeholder token comes from a variable built around an offline-player handle looked up
     * by a fixed UUID. Only getVariable() is kept, so the handle serves just to produce the token
     * text. The Bukkit call runs while this class initialises.
     */
    public static ConfigMessage cookieClicker_click_added = new ConfigMessage("cookieClicker.click.added",
            "§b+ 1 Cookie §8| §7Now you have §3§l" + MessageVariable.player_economy_cookies_current(Bukkit.getOfflinePlayer(UUID.fromString("00000000-0000-4000-8000-000000000000"))).getVariable() + "§7 Cookies!");

    /**
     * These lines carry no placeholder, so send(sender) delivers them as stored, apart from the /&
     * conversion.
     */
    public static ConfigMessage playerUtilitys_giveItem_success = new ConfigMessage("playerUtilitys.giveItem.success", "§aAn item has been added to your inventory!");
    public static ConfigMessage playerUtilitys_giveItem_fullInventory = new ConfigMessage("playerUtilitys.giveItem.fullInventory", "§cYou have received an item, but your inventory is full! The item has been dropped!");

    /**
     * Plain lines with no token; any colour codes in them come from § in the default or from /& in
     * the stored value.
     */
    public static ConfigMessage general_modt_default = new ConfigMessage("general.modt.default", "§8>> §7A Server using SkyPelrario!");
    public static ConfigMessage general_modt_maintaince = new ConfigMessage("general.modt.maintaince", "§8>> §cWe are currently in maintenance!");

    /**
     * The stored key is the id with "string." in front, for example
     * "string.general.message.prefix". The server name default has no formatting codes at all.
     */
    public static ConfigMessage general_message_prefix = new ConfigMessage("general.message.prefix", "§3§lSkyPelrario");
    public static ConfigMessage general_server_name = new ConfigMessage("general.server.name", "SkyPelrarioServer");
    /**
     * Factories are called with null here and only their token is kept; the real content is
     * supplied at send time by a variable whose getVariable() yields the same token text, since
     * matching is by that text alone.
     */
    public static ConfigMessage general_command_wrongUsage = new ConfigMessage("general.command.wrongUsage", "§cPlease use §e" + MessageVariable.command_usage(null).getVariable() + "§c!");
    public static ConfigMessage general_command_notForConsole = new ConfigMessage("general.command.notForConsole", "§cThe console cannot do this here!");
    public static ConfigMessage general_command_isNotNumber = new ConfigMessage("general.command.isNotNumber", "§cThe input §e" + MessageVariable.wrong_number(null).getVariable() + "§c is not a valid number!");

    /**
     * The permission token is filled by passing a permission variable to send(sender, variable).
     */
    public static ConfigMessage general_notEnoughPermissions = new ConfigMessage("general.notEnoughPermissions", "§cThey have too little authorization, they lack the authentication level: §e" + MessageVariable.permission(null).getVariable() + "§c!");

    /**
     * Both player lines share the player_name token, so one variable of that kind fills either of
     * them.
     */
    public static ConfigMessage general_playerIsNotOnline = new ConfigMessage("general.playerIsNotOnline", "§cThe Player §e" + MessageVariable.player_name(null).getVariable()+"§c is not online!");
    public static ConfigMessage general_playerWasNeverOnline = new ConfigMessage("general.playerWasNeverOnline", "§cThe Player §e" + MessageVariable.player_name(null).getVariable()+"§c was never online!");

    /**
     * This line holds two tokens, player_killed and player_killer, so both variables must go
     * through one getWithVariables call. The single-variable overload would replace only one of
     * them and leave the other token in the text as written.
     */
    public static ConfigMessage general_combat_playerKilledByPlayer = new ConfigMessage("general.combat.playerKilledByPlayer", "§c" + MessageVariable.player_killed(null).getVariable() + "§7 killed by §4"+MessageVariable.player_killer(null).getVariable() + "§7!");
    /**
     * Each of these holds only the player_killed or player_killer token and can be sent with the
     * single-variable overload.
     */
    public static ConfigMessage general_combat_playerDied = new ConfigMessage("general.combat.playerDied", "§6"+MessageVariable.player_killed(null).getVariable()+"§7 died!");
    public static ConfigMessage general_combat_killedAPlayer = new ConfigMessage("general.combat.killedAPlayer", "§aYou killed §6"+MessageVariable.player_killed(null).getVariable()+"§a! §2+ 1 Kill");
    public static ConfigMessage general_combat_killedByAPlayer = new ConfigMessage("general.combat.killedByAPlayer", "§cYou were killed by §6"+ MessageVariable.player_killer(null).getVariable() + "§c! §4+ 1 Tod");
    public static ConfigMessage general_combat_died = new ConfigMessage("general.combat.died", "§cYou died! §4+ 1 Tod");
    public static ConfigMessage general_combat_void = new ConfigMessage("general.combat.void", "§6"+ MessageVariable.player_killed(null).getVariable()+"§7 fell off the cliff!");
    /**
     * This line needs two variables, VAR_VALUE for the remaining seconds and player_name. For
     * example, a VAR_VALUE content of 7 yields "...still §3§l7 seconds§c with..." around the name.
     */
    public static ConfigMessage general_combat_inFightWithPlayer = new ConfigMessage("general.combat.inFightWithPlayer", "§cYou are still §3§l"+ MessageVariable.VAR_VALUE(null).getVariable()+" seconds§c with §6"+ MessageVariable.player_name(null).getVariable()+"§c in combat!");
    /**
     * Same seconds token as above without the player name, so one VAR_VALUE variable fills it.
     */
    public static ConfigMessage general_combat_inFight = new ConfigMessage("general.combat.inFight", "§cYou are still §3§l"+ MessageVariable.VAR_VALUE(null).getVariable()+" seconds §cin combat!");
    public static ConfigMessage general_combat_outOfFight = new ConfigMessage("general.combat.outOfFight", "§aYou are now no longer in combat!");

    /**
     * The safe-zone pair has no placeholders.
     */
    public static ConfigMessage general_safeZone_entered = new ConfigMessage("general.safeZone.entered", "§aYou have entered the safe zone!");
    public static ConfigMessage general_safeZone_leaved = new ConfigMessage("general.safeZone.leaved", "§cYou have entered the §lPvPZone §c!");

    /**
     * Join, quit and kick lines each hold only the player_name token, while joinBar is fixed text.
     */
    public static ConfigMessage general_connection_join = new ConfigMessage("general.connection.join", "§a+ §7"+ MessageVariable.player_name(null).getVariable());
    public static ConfigMessage general_connection_joinBar = new ConfigMessage("general.connection.joinBar", "§3Your data will be loaded... §8<<");
    public static ConfigMessage general_connection_quit = new ConfigMessage("general.connection.quit", "§c- §7"+MessageVariable.player_name(null).getVariable());
    public static ConfigMessage general_connection_kick = new ConfigMessage("general.connection.kick", "§c- §7"+MessageVariable.player_name(null).getVariable());
    /**
     * Fixed warning text with no token.
     */
    public static ConfigMessage general_movement_sneakWarning = new ConfigMessage("general.movement.sneakWarning", "§c§lAttention §7when you sneak you are more visible for every player!");

    /**
     * Block, scoreboard and inventory lines here carry no token and are sent as stored.
     */
    public static ConfigMessage general_block_noInventoryFound = new ConfigMessage("general.block.noInventoryFound", "§cThis block has no generated inventory!");

    public static ConfigMessage general_scoreboard_title = new ConfigMessage("general.scoreboard.title", "§8>> §3§lScoreboard");
    public static ConfigMessage general_scoreboard_loading = new ConfigMessage("general.scoreboard.loading", "§eplease wait...");
    public static ConfigMessage general_skyinventory_failedToFind = new ConfigMessage("general.skyinventory.failedToFind", "§cCould not track the input inventory!");

    /**
     * The entry line holds both setting_path and setting_value tokens and needs both variables in
     * one varargs call.
     */
    public static ConfigMessage command_setupVariables_list_nothingFound = new ConfigMessage("command.setupVariables.list.nothingFound", "§cNo setup variables found!");
    public static ConfigMessage command_setupVariables_list_border = new ConfigMessage("command.setupVariables.list.border", "§8§m----------§3§l Setup-Variables §8§m----------");
    public static ConfigMessage command_setupVariables_list_entry = new ConfigMessage("command.setupVariables.list.entry", "§a"+MessageVariable.setting_path(null).getVariable()+"§7 = §6"+MessageVariable.setting_value(null).getVariable());

    /**
     * borderOther embeds player_name inside the header, and entry pairs VAR_PATH with VAR_VALUE,
     * so a stats row needs two variables.
     */
    public static ConfigMessage command_stats_list_border = new ConfigMessage("command.stats.list.border", "§8§m----------§3§l Stats §8§m----------");
    public static ConfigMessage command_stats_list_border_other = new ConfigMessage("command.stats.list.borderOther", "§8§m----------§3§l "+MessageVariable.player_name(null).getVariable()+"s Stats §8§m----------");
    public static ConfigMessage command_stats_list_entry = new ConfigMessage("command.stats.list.entry", "§3§l"+ MessageVariable.VAR_PATH(null).getVariable()+"§7: §b"+ MessageVariable.VAR_VALUE(null).getVariable());

    /**
     * Both lines carry three tokens, VAR_PATH, player_name and VAR_VALUE, which must all be passed
     * together to getWithVariables.
     */
    public static ConfigMessage command_modifyplayer_changedStats = new ConfigMessage("command.modifyplayer.changedStats", "§7The Statistics §6"+MessageVariable.VAR_PATH(null).getVariable()+"§7 of §b"+MessageVariable.player_name(null).getVariable()+" §7set to §3"+MessageVariable.VAR_VALUE(null).getVariable()+"!");
    public static ConfigMessage command_modifyplayer_getStats = new ConfigMessage("command.modifyplayer.getstats", "§7The Statistics §6"+MessageVariable.VAR_PATH(null).getVariable()+"§7 of §b"+MessageVariable.player_name(null).getVariable()+" §7set to §3"+MessageVariable.VAR_VALUE(null).getVariable()+"§7!");

    /**
     * The self line is fixed text; the other two take the player_name token for the other party.
     */
    public static ConfigMessage command_feed_selfToSelf = new ConfigMessage("command.feed.selfToSelf", "§aYou have completely eliminated your hunger!");
    public static ConfigMessage command_feed_selfToOther = new ConfigMessage("command.feed.selfToOther", "§aYou have completely eliminated the hunger of §6"+MessageVariable.player_name(null).getVariable()+"§a!");
    public static ConfigMessage command_feed_other = new ConfigMessage("commmand.feed.other", "§aYour hunger was completely eliminated by §6"+MessageVariable.player_name(null).getVariable()+"§a!");

    /**
     * Same pattern as the feed trio: fixed self text, player_name in the other two.
     */
    public static ConfigMessage command_regenerate_selfToSelf = new ConfigMessage("command.regenerate.selfToSelf", "§aYou have completely regenerated!");
    public static ConfigMessage command_regenerate_selfToOther = new ConfigMessage("command.regenerate.selfToOther", "§6You have been completely regenerated §6"+MessageVariable.player_name(null).getVariable()+"§a!");
    public static ConfigMessage command_regenerate_other = new ConfigMessage("commmand.regenerate.other", "§aYou have been completely regenerated by §6"+MessageVariable.player_name(null).getVariable()+"§a!");

    /**
     * Same pattern again: the self line is fixed and the two other lines use player_name.
     */
    public static ConfigMessage command_heal_selfToSelf = new ConfigMessage("command.heal.selfToSelf", "§aYou have completely healed!");
    public static ConfigMessage command_heal_selfToOther = new ConfigMessage("command.heal.selfToOther", "§aYou have been completely healed §6"+MessageVariable.player_name(null).getVariable()+"§a!");
    public static ConfigMessage command_heal_other = new ConfigMessage("command.heal.other", "§aYou have been completely healed by §6"+MessageVariable.player_name(null).getVariable()+"§a!");

    /**
     * Success and failure lines with no placeholder.
     */
    public static ConfigMessage command_setskywarsworld_success = new ConfigMessage("command.setskywarsworld.success", "§aSuccessfully set the new SkyPvP World!");
    public static ConfigMessage command_setskywarsworld_failed = new ConfigMessage("command.setskywarsworld.failed", "§cThe new SkyWars World could not be set successfully!");

    /**
     * No token here; the setting name in the text is plain formatted text, not a placeholder.
     */
    public static ConfigMessage command_setspawn_needOutsideWorld = new ConfigMessage("command.setspawn.needOutsideWorld", "§cTo set an entry point outside the SkyPvP world, the setting §loutworldSpawn §cmust be set to §3§ltrue §c!");
    public static ConfigMessage command_setspawn_success = new ConfigMessage("command.setspawn.success", "§aSuccessfully transfer the entry point to your current position!");

    /**
     * fromOther and toOther take player_name; the remaining spawn lines are fixed.
     */
    public static ConfigMessage command_spawn_success = new ConfigMessage("command.spawn.success", "§aSuccessfully teleported to spawn!");
    public static ConfigMessage command_spawn_fromOther = new ConfigMessage("command.spawn.fromOther", "§aYou are teleported to spawn by §6"+MessageVariable.player_name(null).getVariable()+"§a!");
    public static ConfigMessage command_spawn_toOther = new ConfigMessage("command.spawn.toOther", "§aYou successfully teleported §6"+MessageVariable.player_name(null).getVariable()+"§a teleported to spawn!");
    public static ConfigMessage command_spawn_inFight = new ConfigMessage("command.spawn.inFight", "§cYou cannot teleport to the spawn during a fight!");
    public static ConfigMessage command_spawn_inFightOther = new ConfigMessage("command.spawn.inFightOther", "§cYou cannot teleport him to the spawn during a fight!");

    /**
     * Self variants are fixed; Other variants put player_name in front of the text.
     */
    public static ConfigMessage command_build_allowedSelf = new ConfigMessage("command.build.allowedSelf", "§aYou can build now!");
    public static ConfigMessage command_build_disallowedSelf = new ConfigMessage("command.build.disallowedSelf", "§cYou can't build anymore!");
    public static ConfigMessage command_build_allowedOther = new ConfigMessage("command.build.allowedOther", "§6"+MessageVariable.player_name(null).getVariable()+"§a can now build!");
    public static ConfigMessage command_build_disallowedOther = new ConfigMessage("command.build.disallowedOther", "§6"+MessageVariable.player_name(null).getVariable()+"§c can no longer build!");

    /**
     * Mirrors the build group: self lines fixed, Other lines take player_name.
     */
    public static ConfigMessage command_fly_allowedSelf = new ConfigMessage("command.fly.allowedSelf", "§aYou can fly now!");
    public static ConfigMessage command_fly_disallowedSelf = new ConfigMessage("command.fly.disallowedSelf", "§cYou can't fly now!");
    public static ConfigMessage command_fly_allowedOther = new ConfigMessage("command.fly.allowedOther", "§6"+MessageVariable.player_name(null).getVariable()+"§a can now fly!");
    public static ConfigMessage command_fly_disallowedOther = new ConfigMessage("command.fly.disallowedOther", "§6"+MessageVariable.player_name(null).getVariable()+"§c can no longer fly!");

    /**
     * Border and nothing lines are fixed; each entry line takes one player_name variable.
     */
    public static ConfigMessage command_buildlist_border = new ConfigMessage("command.buildlist.border", "§8§m----------§3§l BuildList §8§m----------");
    public static ConfigMessage command_buildlist_nothing = new ConfigMessage("command.buildlist.nothing", "§cNo one has activated the build mode!");
    public static ConfigMessage command_buildlist_entry = new ConfigMessage("command.buildlist.entry", "§3"+MessageVariable.player_name(null).getVariable()+"§8 : §7Active build mode!");
    public static ConfigMessage command_flylist_border = new ConfigMessage("command.flylist.border", "§8§m----------§3§l FlyList §8§m----------");
    public static ConfigMessage command_flylist_nothing = new ConfigMessage("command.flylist.nothing", "§cNo one has activated flight mode!");
    public static ConfigMessage command_flylist_entry = new ConfigMessage("command.flylist.entry", "§3"+MessageVariable.player_name(null).getVariable()+"§8 : §7Active flight mode!");

    /**
     * other and selfed take player_name, while self and all are fixed.
     */
    public static ConfigMessage command_push_self = new ConfigMessage("command.push.self", "§aYou pushed yourself successfully!");
    public static ConfigMessage command_push_other = new ConfigMessage("command.push.other", "§aYou have successfully pushed §6"+MessageVariable.player_name(null).getVariable()+"§a!");
    public static ConfigMessage command_push_all = new ConfigMessage("command.push.all", "§aYou have successfully pushed every person!");
    public static ConfigMessage command_push_selfed = new ConfigMessage("command.push.selfed", "§aYou were pushed by §6"+MessageVariable.player_name(null).getVariable()+"§a!");

    /**
     * VAR_VALUE carries the new level; with content 64 the text ends in "§664§a!".
     */
    public static ConfigMessage command_safeheight = new ConfigMessage("command.safeheight", "§aThe safety-level was set to  §6"+MessageVariable.VAR_VALUE(null).getVariable()+"§a!");

    /**
     * current takes VAR_VALUE; changed needs OLD_VAR and NEW_VAR together, and changedOther adds
     * player_name for three tokens in one call.
     */
    public static ConfigMessage command_gamemode_self_current = new ConfigMessage("command.gamemode.self.current", "§7You are currently in game mode §e"+MessageVariable.VAR_VALUE(null).getVariable()+"§7!");
    public static ConfigMessage command_gamemode_already = new ConfigMessage("command.gamemode.already", "§cYou are already in this game mode!");
    public static ConfigMessage command_gamemode_alreadyOther = new ConfigMessage("command.gamemode.alreadyOther", "§cHe is already in this game mode!");
    public static ConfigMessage command_gamemode_changed = new ConfigMessage("command.gamemode.changed", "§3Changed game mode: §c"+MessageVariable.OLD_VAR(null).getVariable()+"§8 > §6§l"+MessageVariable.NEW_VAR(null).getVariable()+"§7!");
    public static ConfigMessage command_gamemode_changedOther = new ConfigMessage("command.gamemode.changedOther", "§3Game mode von §e"+MessageVariable.player_name(null).getVariable()+" switched: §c"+MessageVariable.OLD_VAR(null).getVariable()+"§8 > §6§l"+MessageVariable.NEW_VAR(null).getVariable()+"§7!");

    /**
     * Both workbench lines are fixed text.
     */
    public static ConfigMessage command_craftinggrid_open = new ConfigMessage("command.craftinggrid.open", "§aYou opened the workbench!");
    public static ConfigMessage command_craftinggrid_openOther = new ConfigMessage("command.craftingrid.openOther", "§aThe workbench was opened for you!");

    /**
     * info_border uses VAR_PATH as the title text between the dashes.
     */
    public static ConfigMessage command_plugins_border = new ConfigMessage("command.plugins.border", "§8§m----------§3§l Plugins §8§m----------");
    public static ConfigMessage command_plugins_info_border = new ConfigMessage("command.plugins.info.border", "§8§m----------§3§l "+MessageVariable.VAR_PATH(null).getVariable()+" §8§m----------");

    /**
     * The entry lines pair VAR_PATH with VAR_VALUE; notSpecified uses VAR_PATH only, and notFound
     * uses VAR_VALUE only.
     */
    public static ConfigMessage command_plugins_entry = new ConfigMessage("command.plugins.entry", "§3§l"+MessageVariable.VAR_PATH(null).getVariable()+"§8 : §3"+MessageVariable.VAR_VALUE(null).getVariable());
    public static ConfigMessage command_plugins_info_entry =new ConfigMessage("command.plugins.info.entry", "§3§l" +MessageVariable.VAR_PATH(null).getVariable()+ "§8: §3"+MessageVariable.VAR_VALUE(null).getVariable());
    public static ConfigMessage command_plugins_info_notSpecified = new ConfigMessage("command.plugins.info.notspecified", "§3§l"+MessageVariable.VAR_PATH(null).getVariable()+"§8: §cNot specified!");
    public static ConfigMessage command_plugins_notFound = new ConfigMessage("command.plugins.notfound", "§cPlugin §6"+MessageVariable.VAR_VALUE(null).getVariable()+"§c could not be found!");

    /**
     * The broadcast text arrives as VAR_VALUE content. Through getWithVariables, any /& inside
     * that content also becomes § because conversion runs after substitution, and $ or \ stay
     * literal thanks to quoteReplacement.
     */
    public static ConfigMessage command_broadcast_message = new ConfigMessage("command.broadcast.message", "§c§lBroadcast §8> §7"+MessageVariable.VAR_VALUE(null).getVariable());

    /**
     * The five seconds in coming is fixed text, not a placeholder; done reports the removed item
     * count through VAR_VALUE.
     */
    public static ConfigMessage command_clearlag_run = new ConfigMessage("command.clearlag.run", "§aThe ClearLag is executed!");
    public static ConfigMessage command_clearlag_coming = new ConfigMessage("command.clearlag.coming", "§4§lHeads up! §cIn 5 seconds all items lying on the floor will be removed!");
    public static ConfigMessage command_clearlag_done = new ConfigMessage("command.clearlag.done", "§cAll items lying on the floor have been removed! These were §6"+MessageVariable.VAR_VALUE(null).getVariable()+"§c Items!");

    /**
     * The other variant takes player_name; the self variant is fixed.
     */
    public static ConfigMessage command_enderchest_self = new ConfigMessage("command.enderchest.self", "§aYou have successfully opened your own ender chest!");
    public static ConfigMessage command_enderchest_other = new ConfigMessage("command.enderchest.other", "§aYou have successfully opened the ender chest of §6"+MessageVariable.player_name(null).getVariable()+"§a!");

    /**
     * Only other takes a token; self and what are fixed lines.
     */
    public static ConfigMessage command_invsee_self = new ConfigMessage("command.invsee.self", "§aYou have successfully opened your own inventory!");
    public static ConfigMessage command_invsee_what = new ConfigMessage("command.invsee.what", "§c§lYour own inventory? §4This makes no sense!");
    public static ConfigMessage command_invsee_other = new ConfigMessage("command.invsee.other", "§aYou have successfully opened the inventory of §6"+MessageVariable.player_name(null).getVariable()+"§a!");

    /**
     * Both directions need player_name and VAR_VALUE in one varargs call, the name of the other
     * side and the message text.
     */
    public static ConfigMessage command_msg_messageReceive = new ConfigMessage("command.msg.messsage.receive", "§eMessage: §6§l"+MessageVariable.player_name(null).getVariable()+"§8 > §cYOU §8>> §7"+MessageVariable.VAR_VALUE(null).getVariable());
    public static ConfigMessage command_msg_messageSend = new ConfigMessage("command.msg.messsage.send", "§eMessage: §cYOU §8 > §6§l"+MessageVariable.player_name(null).getVariable()+" §8>> §7"+MessageVariable.VAR_VALUE(null).getVariable());
    public static ConfigMessage command_msg_noLastChatted = new ConfigMessage("command.msg.noLastChatted", "§cYou have not received a message to which you could reply!");

    /**
     * VAR_VALUE holds the new item name; noInHand is fixed.
     */
    public static ConfigMessage command_nameItem_done = new ConfigMessage("command.nameItem.done", "§aSuccessful Item in your hand renamed to §6"+ MessageVariable.VAR_VALUE(null).getVariable()+"§a!");
    public static ConfigMessage command_nameItem_noInHand = new ConfigMessage("command.nameItem.noInHand", "§cYou have no valid item in your hand!");

    /**
     * VAR_VALUE is the current count and VAR_PATH the maximum. With contents 12 and 50 the text
     * reads "There are currently 12 of maximum 50 players online!" with its colour codes.
     */
    public static ConfigMessage command_online_amount = new ConfigMessage("command.online.amount", "§aThere are currently §a§l"+ MessageVariable.VAR_VALUE(null).getVariable()+"§a of maximum §c"+MessageVariable.VAR_PATH(null).getVariable()+"§a players online!");

    /**
     * Both weather lines are fixed text.
     */
    public static ConfigMessage command_rain_success = new ConfigMessage("command.rain.success", "§a§lHumba, humba, humba! §7It's starting to rain!");
    public static ConfigMessage command_sun_success = new ConfigMessage("command.sun.success", "§a§lHumba, humba, humba! §7It's stopped raining!");

    /**
     * Repair lines carry no token.
     */
    public static ConfigMessage command_repair_done = new ConfigMessage("command.repair.done", "§aSuccessfully repaired item in your hand!");
    public static ConfigMessage command_repair_noInHand = new ConfigMessage("command.repair.noInHand", "§cYou have no valid item in your hand!");

    /**
     * All three skull lines take the head owner's name through VAR_VALUE; name is the item label
     * text.
     */
    public static ConfigMessage command_skull_done = new ConfigMessage("command.skull.done", "§aYou got the head of §6"+ MessageVariable.VAR_VALUE(null).getVariable()+"§a!");
    public static ConfigMessage command_skull_risk = new ConfigMessage("command.skull.risk", "§aYou got the head of §6"+MessageVariable.VAR_VALUE(null).getVariable()+"§a! Watch out for the item!");
    public static ConfigMessage command_skull_name = new ConfigMessage("command.skull.name", "§7Head of §6"+MessageVariable.VAR_VALUE(null).getVariable());

    /**
     * VAR_VALUE carries the version string.
     */
    public static ConfigMessage command_version_message = new ConfigMessage("command.version.message", "§aThe plugin currently runs in the version §b§l"+ MessageVariable.VAR_VALUE(null).getVariable()+"§a!");

    /**
     * Fixed status lines with no token.
     */
    public static ConfigMessage command_sql_connected = new ConfigMessage("command.sql.connected", "§aThe server is coupled with a MySQL database!");
    public static ConfigMessage command_sql_disconnected = new ConfigMessage("command.sql.disconnected", "§cThe server is not coupled with a MySQL database!");

    /**
     * toOther and byOther take player_name; self is fixed.
     */
    public static ConfigMessage command_clear_self = new ConfigMessage("command.clear.self", "§aYou have successfully emptied your inventory!");
    public static ConfigMessage command_clear_toOther = new ConfigMessage("command.clear.toOther", "§aYou have successfully emptied the inventory of §6"+MessageVariable.player_name(null).getVariable()+"§a!");
    public static ConfigMessage command_clear_byOther = new ConfigMessage("command.clear.byOther", "§aYour inventory was emptied by §6"+MessageVariable.player_name(null).getVariable()+"§a!");

    /**
     * Same layout as the stats list: borderOther takes player_name, and entry needs VAR_PATH with
     * VAR_VALUE.
     */
    public static ConfigMessage command_balance_list_border = new ConfigMessage("command.balance.list.border", "§8§m----------§3§l Account balance §8§m----------");
    public static ConfigMessage command_balance_list_border_other = new ConfigMessage("command.balance.list.borderOther", "§8§m----------§3§l "+MessageVariable.player_name(null).getVariable()+"s Account balance §8§m----------");
    public static ConfigMessage command_balance_list_entry = new ConfigMessage("command.balance.list.entry", "§3§l"+MessageVariable.VAR_PATH(null).getVariable()+"§7: §b"+MessageVariable.VAR_VALUE(null).getVariable());

    /**
     * Fixed text with no token.
     */
    public static ConfigMessage command_teamspeak_message = new ConfigMessage("command.teamspeak.message", "§7Our TeamSpeak IP is §3ts.server.net§7!");

    /**
     * VAR_PATH holds the kit name and VAR_VALUE its slug; both go in one varargs call.
     */
    public static ConfigMessage command_setkit_success = new ConfigMessage("command.setkit.success", "§aSuccessful the kit §6"+MessageVariable.VAR_PATH(null).getVariable()+"§a with the slug §e"+MessageVariable.VAR_VALUE(null).getVariable()+"§a set!");

    /**
     * borderOther takes VAR_PATH as the kit name; entry needs VAR_PATH and VAR_VALUE;
     * notFoundWithSlug needs only VAR_VALUE.
     */
    public static ConfigMessage command_listkits_list_border = new ConfigMessage("command.listkits.list.border", "§8§m----------§3§l Kits §8§m----------");
    public static ConfigMessage command_listkits_list_border_other = new ConfigMessage("command.listkits.list.borderOther", "§8§m----------§3§l "+MessageVariable.VAR_PATH(null).getVariable()+" Kit §8§m----------");
    public static ConfigMessage command_listkits_list_entry = new ConfigMessage("command.listkits.list.entry", "§3§l"+MessageVariable.VAR_PATH(null).getVariable()+"§7: §b"+MessageVariable.VAR_VALUE(null).getVariable());
    public static ConfigMessage command_listkits_notFoundWithSlug = new ConfigMessage("command.listkits.notFoundWithSlug", "§7A kit which has the Slug §e"+MessageVariable.VAR_VALUE(null).getVariable()+"§7 could not be rounded!");

    /**
     * success takes VAR_VALUE; notFound needs VAR_PATH and VAR_VALUE; notPermissions takes a
     * permission variable.
     */
    public static ConfigMessage command_kit_success = new ConfigMessage("command.kit.success", "§aSuccessfully fetched the kit §6"+MessageVariable.VAR_VALUE(null).getVariable()+"!");
    public static ConfigMessage command_kit_notFound = new ConfigMessage("command.kit.notFound", "§7The Kit §c"+MessageVariable.VAR_PATH(null).getVariable()+"§7 requires the permission §e"+MessageVariable.VAR_VALUE(null).getVariable()+"§c!");
    public static ConfigMessage command_kit_notPermissions = new ConfigMessage("command.kit.notPermissions", "§7For this kit you have §ckeine Rechte§7! You need the permission §e"+MessageVariable.permission(null).getVariable()+"§7!");

    /**
     * The killed lines take player_name; the other three are fixed.
     */
    public static ConfigMessage command_kill_success_self = new ConfigMessage("command.kill.success.self", "§aYou have successfully killed yourself!");
    public static ConfigMessage command_kill_killed_self = new ConfigMessage("command.kill.killed.self", "§cYou were killed by §6"+ MessageVariable.player_name(null).getVariable()+"§c!");
    public static ConfigMessage command_kill_killed_other = new ConfigMessage("command.kill.killed.other", "§aYou were killed by §6"+MessageVariable.player_name(null).getVariable()+"§a!");
    public static ConfigMessage command_kill_cannotBeKilled = new ConfigMessage("command.kill.cannotBeKilled", "§cThis player cannot be killed!");
    public static ConfigMessage command_kill_runningAll = new ConfigMessage("command.kill.runningAll", "§8All players are killed...");

    /**
     * other lines take player_name; self lines are fixed.
     */
    public static ConfigMessage command_godmode_self_activate = new ConfigMessage("command.godmode.self.activate", "§aYour God mode has been activated!");
    public static ConfigMessage command_godmode_self_disabled = new ConfigMessage("command.godmode.self.disabled", "§cYour God mode has been deactivated!");
    public static ConfigMessage command_godmode_other_activate = new ConfigMessage("command.godmode.other.activate", "§aThe God mode of §6"+MessageVariable.player_name(null).getVariable()+"§a has been activated!");
    public static ConfigMessage command_godmode_other_disabled = new ConfigMessage("command.godmode.other.disabled", "§cThe God mode of §6"+MessageVariable.player_name(null).getVariable()+"§c has been disabled!");

    /**
     * Both lines take player_name for the added or removed player.
     */
    public static ConfigMessage command_excludefromkill_success_added = new ConfigMessage("command.excludefromkill.success.added", "§aSuccessful the player §6"+MessageVariable.player_name(null).getVariable()+"§a added!");
    public static ConfigMessage command_excludefromkill_success_removed = new ConfigMessage("command.excludefromkill.success.removed", "§aSuccessful the player §6"+MessageVariable.player_name(null).getVariable()+"§a removed!");

    /**
     * The entry needs four variables in one call, VAR_PATH for the ID and the three location
     * coordinate variables. Passing fewer leaves the missing tokens in the text as written.
     */
    public static ConfigMessage command_droplocations_list_border = new ConfigMessage("command.droplocations.list.border", "§8§m----------§3§l DropLocations §8§m----------");
    public static ConfigMessage command_droplocations_list_entry = new ConfigMessage("command.droplocations.list.entry", "§7ID: §3"+MessageVariable.VAR_PATH(null).getVariable()+" §8| §7X: §3"+MessageVariable.location_x(null).getVariable()+"§7 Y: §3"+MessageVariable.location_y(null).getVariable()+"§7 Z: §3"+MessageVariable.location_z(null).getVariable());
    public static ConfigMessage command_droplocations_list_nothing = new ConfigMessage("command.droplocations.list.nothing", "§cThere are no drop locations stored!");
    public static ConfigMessage command_droplocations_add_success = new ConfigMessage("command.droplocations.add.success", "§aSuccessfully added your current position as DropLocation!");
    public static ConfigMessage command_droplocations_add_already = new ConfigMessage("command.droplocations.add.already", "§cYour current position is already entered as DropLocation!");
    /**
     * remove lines take the ID through VAR_VALUE; clear takes the removed count.
     */
    public static ConfigMessage command_droplocations_remove_success = new ConfigMessage("command.droplocations.remove.success", "§aSuccessfully remove the position with the ID §6"+MessageVariable.VAR_VALUE(null).getVariable()+"§a from the DropLocations!");
    public static ConfigMessage command_droplocations_remove_notFound = new ConfigMessage("command.droplocations.remove.notFound", "§cA DropLocation with the ID §6"+MessageVariable.VAR_VALUE(null).getVariable()+"§c was not found!");
    public static ConfigMessage command_droplocations_clear_success = new ConfigMessage("command.droplocations.clear.success", "§6"+MessageVariable.VAR_VALUE(null).getVariable()+"§a DropLocations cleaned!");

    /**
     * entry needs VAR_PATH for the ID and VAR_VALUE for the item text.
     */
    public static ConfigMessage command_droploot_list_border = new ConfigMessage("command.droploot.list.border", "§8§m----------§3§l DropLoot §8§m----------");
    public static ConfigMessage command_droploot_list_entry = new ConfigMessage("command.droploot.list.entry", "§7ID: §3"+MessageVariable.VAR_PATH(null).getVariable()+" §8| §7Item: §3"+MessageVariable.VAR_VALUE(null).getVariable());
    public static ConfigMessage command_droploot_list_nothing = new ConfigMessage("command.droploot.list.nothing", "§cThere are no DropLoots stored!");
    public static ConfigMessage command_droploot_add_noItem = new ConfigMessage("command.droploot.add.noitem", "§cThere is no valid item in your hand!");
    public static ConfigMessage command_droploot_add_success = new ConfigMessage("command.droploot.add.success", "§aSuccessfully added item in your hand to the DropLoot!");
    /**
     * remove_success fills VAR_PATH while remove_notfound fills VAR_VALUE, so each needs a
     * variable of its own kind.
     */
    public static ConfigMessage command_droploot_remove_success = new ConfigMessage("command.droploot.remove.success", "§aSuccessfully removed the loot with the ID §6"+MessageVariable.VAR_PATH(null).getVariable()+"§a!");
    public static ConfigMessage command_droploot_remove_notfound = new ConfigMessage("command.droploot.remove.notfound", "§cDropLoot with ID §6"+MessageVariable.VAR_VALUE(null).getVariable()+"§c not found!");

    /**
     * Fixed confirmation text.
     */
    public static ConfigMessage command_kitgui_success = new ConfigMessage("command.kitgui.success", "§aSuccessfully opened the KitGUI!");

    /**
     * Menu titles and labels for inventory UIs; none of them carries a token.
     */
    public static ConfigMessage UI_SkyInventory_command_event_mainmenu_name = new ConfigMessage("UI.SkyInventory.command.event.mainmenu.name", "§8>> §6§lEvent management");
    public static ConfigMessage UI_SkyInventory_command_event_mainmenu_clickToOpen = new ConfigMessage("UI.SkyInventory.command.event.mainmenu.clickToOpen", "§8>> §a§lClick §7to open this!");
    public static ConfigMessage UI_SkyInventory_command_event_mainmenu_lootevent = new ConfigMessage("UI.SkyInventory.command.event.mainmenu.lootevent", "§8>> §3Loot-Event");
    public static ConfigMessage UI_SkyInventory_command_event_dropmenu_triggerEvent = new ConfigMessage("UI.SkyInventory.command.event.dropmenu.triggerEvent", "§8>> §a§lClick §7to trigger this event!");
    public static ConfigMessage UI_SkyInventory_command_event_dropmenu_commonEvent = new ConfigMessage("UI.SkyInventory.command.event.dropmenu.commonEvent", "§8>> §7common SkyDrop §8<<");
    public static ConfigMessage UI_SkyInventory_command_event_dropmenu_rareEvent = new ConfigMessage("UI.SkyInventory.command.event.dropmenu.rareEvent", "§8>> §3unusual SkyDrop §8<<");
    public static ConfigMessage UI_SkyInventory_command_event_dropmenu_legendaryEvent = new ConfigMessage("UI.SkyInventory.command.event.dropmenu.legendaryEvent", "§8>> §6legendary SkyDrop §8<<");
    public static ConfigMessage UI_SkyInventory_KitMenu_window_title = new ConfigMessage("UI.SkyInventory.KitMenu.window.title", "§8>> §3Kits");
    public static ConfigMessage UI_SkyInventory_KitMenu_edit_title = new ConfigMessage("UI.SkyInventory.KitMenu.edit.title","§8>> §3Empty slot");
    public static ConfigMessage UI_SkyInventory_KitMenu_edit_lore = new ConfigMessage("UI.SkyInventory.KitMenu.edit.lore", "§8>> §a§lClick §7to manage this slot");

    /**
     * The first three lines each take one VAR_VALUE, a count or block name; the title and loot
     * lines are fixed.
     */
    public static ConfigMessage system_skyDrop_failed_needMoreLocations = new ConfigMessage("system.skyDrop.failed.needMoreLocations", "§cYou will need more than §6"+MessageVariable.VAR_VALUE(null).getVariable()+"§c spawn positions!");
    public static ConfigMessage system_skyDrop_failed_illegalDropBlockMaterial = new ConfigMessage("system.skyDrop.failed.illegalDropBlockMaterial", "§cThe Block §6"+MessageVariable.VAR_VALUE(null).getVariable()+"§c does not exist!");
    public static ConfigMessage system_skyDrop_success = new ConfigMessage("system.skyDrop.success", "§aThere are §6"+MessageVariable.VAR_VALUE(null).getVariable()+"§a new lootboxes spanned, get them all!");
    public static ConfigMessage system_skyDrop_title_common = new ConfigMessage("system.skyDrop.title.common", "§7§lCOMMON");
    public static ConfigMessage system_skyDrop_title_rare = new ConfigMessage("system.skyDrop.title.rare", "§3§lUNUSUAL");
    public static ConfigMessage system_skyDrop_title_legendary = new ConfigMessage("system.skyDrop.title.legendary", "§6§lLEGENDARY");
    public static ConfigMessage system_skyDrop_title_subtitle = new ConfigMessage("system.skyDrop.title.subtitle", "§7SKYDROP");
    public static ConfigMessage system_skyDrop_loot_earn = new ConfigMessage("system.skyDrop.loot.earn", "§aYou got Loot from a loot box!");

    /**
     * Filled only by registerConfigMessage. The field is initialised after every message constant
     * above, so a call to registerConfigMessage from one of those initialisers would still see
     * this list as null.
     */
    public static ArrayList<ConfigMessage> ConfigMessage_values = new ArrayList<>();

    /**
     * The setting type is fixed to String and the key is the id with "string." in front, so ids
     * passed here must leave that prefix out.
     */
    public ConfigMessage(String id, String defaultValue) {
        super(String.class, "string."+ id, defaultValue);
    }

    /**
     * Replaces every match of one variable's token in the stored text with that variable's
     * content. The token is used as a regular expression, so any regex-special characters in it
     * take their regex meaning.
     */
    public String getWithVariable(MessageVariable messageVariable) {
        // getValue()+"" turns a null value into the text "null" instead of failing. The token's /&
        // becomes § before matching, while the message text is matched as stored; send converts
        // the rest of the text afterwards. quoteReplacement keeps $ and \ in the content literal,
        // so content "$5" is inserted as "$5" instead of being read as group 5, which would throw.
        // The content is not appended to "" here, so a null content reaches quoteReplacement
        // directly.
        return (getValue()+"").replaceAll(messageVariable.getVariable().replaceAll("/&","§"), Matcher.quoteReplacement(messageVariable.getContent()));
    }

    /**
     * Adds this instance to ConfigMessage_values and returns it, so the call can be chained onto
     * the constructor; calling it twice adds the same instance twice.
     */
    public ConfigMessage registerConfigMessage() {
        ConfigMessage_values.add(this);
        return this;
    }

    /**
     * Fills any number of tokens in turn. With no variables the loop does nothing and only the /&
     * conversion applies.
     */
    public String getWithVariables(MessageVariable... variable) {
        String output = getValue()+"";

        // Replacements run in argument order on the running result, so text inserted for one
        // variable is searched again for the tokens of later variables.
        for (MessageVariable aVariable : variable) {
            // Tokens are matched as stored, without the /& conversion used in getWithVariable, and
            // null content becomes "null" through the +"" concatenation.
            output = output.replaceAll(aVariable.getVariable(), Matcher.quoteReplacement(aVariable.getContent()+""));
        }

        // Conversion runs after all substitutions, so /& inside inserted content becomes § as
        // well.
        return output.replaceAll("/&", "§");
    }

    /**
     * Sends the stored text from getString() without any substitution, so any placeholder tokens
     * reach the player as literal text.
     */
    public void send(CommandSender sender) {
        // Converting /& to § lets stored values write formatting codes as /& instead of the §
        // character.
        Message message = new Message(getString().replaceAll("/&", "§"));
        message.send(sender);
    }

    /**
     * A call with exactly one MessageVariable resolves to this overload rather than the varargs
     * one, because Java tries non-varargs overloads first.
     */
    public void send(CommandSender sender, MessageVariable variable) {
        // The /& pass here is needed because getWithVariable converts only the token, not the
        // message text.
        new Message(getWithVariable(variable).replaceAll("/&", "§")).send(sender);
    }

    /**
     * Chosen for two or more variables or an array. A call with no variable arguments resolves to
     * send(CommandSender) instead.
     */
    public void send(CommandSender sender, MessageVariable... variable) {
        // getWithVariables has already converted /&, so this second pass finds none left and
        // changes nothing.
        new Message(getWithVariables(variable).replaceAll("/&", "§")).send(sender);
    }

}
