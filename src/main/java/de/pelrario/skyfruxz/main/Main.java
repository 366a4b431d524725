/*
 * Starts the plugin in a fixed order. It seeds the SQL settings file with defaults and tries to
 * open a MySQL connection and create its tables. It then binds each chat command to its executor
 * and tab completer, registers the event listeners, gives online players the scoreboard, loads the
 * inventories and starts the repeating scheduler. A database failure falls back to file storage,
 * or stops the plugin before anything else is registered when the onlySQL setting requires SQL.
 * Each later stage has its own try block, so a failure there is logged and the next stage still
 * runs.
 */
package de.pelrario.skyfruxz.main;

import de.pelrario.skyfruxz.commands.CMD_Balance;
import de.pelrario.skyfruxz.commands.CMD_Broadcast;
import de.pelrario.skyfruxz.commands.CMD_Build;
import de.pelrario.skyfruxz.commands.CMD_BuildList;
import de.pelrario.skyfruxz.commands.CMD_Clear;
import de.pelrario.skyfruxz.commands.CMD_ClearLag;
import de.pelrario.skyfruxz.commands.CMD_CraftingGrid;
import de.pelrario.skyfruxz.commands.CMD_DeveloperDebugInventory;
import de.pelrario.skyfruxz.commands.CMD_DropLocations;
import de.pelrario.skyfruxz.commands.CMD_DropLoot;
import de.pelrario.skyfruxz.commands.CMD_EnderChest;
import de.pelrario.skyfruxz.commands.CMD_Event;
import de.pelrario.skyfruxz.commands.CMD_ExcludeFromKill;
import de.pelrario.skyfruxz.commands.CMD_Feed;
import de.pelrario.skyfruxz.commands.CMD_Fly;
import de.pelrario.skyfruxz.commands.CMD_FlyList;
import de.pelrario.skyfruxz.commands.CMD_Gamemode;
import de.pelrario.skyfruxz.commands.CMD_GetCookieClickerHead;
import de.pelrario.skyfruxz.commands.CMD_GodMode;
import de.pelrario.skyfruxz.commands.CMD_Heal;
import de.pelrario.skyfruxz.commands.CMD_Invsee;
import de.pelrario.skyfruxz.commands.CMD_Kill;
import de.pelrario.skyfruxz.commands.CMD_Kit;
import de.pelrario.skyfruxz.commands.CMD_KitGUI;
import de.pelrario.skyfruxz.commands.CMD_ListKits;
import de.pelrario.skyfruxz.commands.CMD_MSG;
import de.pelrario.skyfruxz.commands.CMD_ModifyPlayer;
import de.pelrario.skyfruxz.commands.CMD_NameItem;
import de.pelrario.skyfruxz.commands.CMD_Online;
import de.pelrario.skyfruxz.commands.CMD_Plugins;
import de.pelrario.skyfruxz.commands.CMD_Push;
import de.pelrario.skyfruxz.commands.CMD_R;
import de.pelrario.skyfruxz.commands.CMD_Rain;
import de.pelrario.skyfruxz.commands.CMD_Regenerate;
import de.pelrario.skyfruxz.commands.CMD_Repair;
import de.pelrario.skyfruxz.commands.CMD_SQL;
import de.pelrario.skyfruxz.commands.CMD_SetKit;
import de.pelrario.skyfruxz.commands.CMD_SetSafeHeight;
import de.pelrario.skyfruxz.commands.CMD_SetSkyWarsWorld;
import de.pelrario.skyfruxz.commands.CMD_SetSpawn;
import de.pelrario.skyfruxz.commands.CMD_SetupVariables;
import de.pelrario.skyfruxz.commands.CMD_Skull;
import de.pelrario.skyfruxz.commands.CMD_SkyPelrario;
import de.pelrario.skyfruxz.commands.CMD_Spawn;
import de.pelrario.skyfruxz.commands.CMD_Stats;
import de.pelrario.skyfruxz.commands.CMD_Sun;
import de.pelrario.skyfruxz.commands.CMD_Teamspeak;
import de.pelrario.skyfruxz.commands.CMD_Version;
import de.pelrario.skyfruxz.handler.HANDLER_Block;
import de.pelrario.skyfruxz.handler.HANDLER_Chat;
import de.pelrario.skyfruxz.handler.HANDLER_Combat;
import de.pelrario.skyfruxz.handler.HANDLER_Connection;
import de.pelrario.skyfruxz.handler.HANDLER_Movements;
import de.pelrario.skyfruxz.handler.HANDLER_PlayerInteractEvent;
import de.pelrario.skyfruxz.handler.HANDLER_PlayerInventoryClickEvent;
import de.pelrario.skyfruxz.handler.HANDLER_Projectile;
import de.pelrario.skyfruxz.handler.HANDLER_ServerPing;
import de.pelrario.skyfruxz.system.configuration.MySQL;
import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.data.SkyFile;
import de.pelrario.skyfruxz.system.data.SystemFiles;
import de.pelrario.skyfruxz.system.domain.SkyInventoryAlreadyRegisteredException;
import de.pelrario.skyfruxz.system.utilitys.Scheduler;
import de.pelrario.skyfruxz.system.utilitys.ScoreboardManager;
import de.pelrario.skyfruxz.system.visual.InventoryManager;

import java.sql.SQLException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandException;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    /**
     * Null until onEnable builds a MySQL while useSQL() is true, and never assigned in
     * file-storage mode. It is assigned before the database check, so it can be non-null even when
     * that check fails and SQL is switched off.
     */
    public static MySQL mySQL = null;
    /**
     * Maps each command name, as passed to getCommand, to the PluginCommand registered for it. It
     * is filled during onEnable in registration order, and a failed registration leaves every
     * later name out.
     */
    public static HashMap<String, PluginCommand> commands = new HashMap<>();

    @Override
    public void onEnable() {

        // The sql settings file from a SystemFiles instance; useSQL() below opens its own instance
        // to read the same keys.
        SkyFile sql = new SystemFiles().sql;

        // A missing sql.host is taken to mean the file was never set up. All six connection keys
        // are then written with defaults, and sql.use false keeps SQL off until the file is
        // changed.
        if (sql.getString("sql.host") == null) {
            sql.set("sql.host", "localhost");
            sql.set("sql.port", "3306");
            sql.set("sql.database", "skyfruxz_db");
            sql.set("sql.user", "root");
            sql.set("sql.password", "password");
            sql.set("sql.use", false);
            System.out.println("Generated SQL file!");
        }

        try {

            // useSQL() is true only when sql.use is present and true. Otherwise the else branch
            // logs, in German, that file-based storage is used instead.
            if (useSQL()) {
                mySQL = new MySQL();

                // A missing database is turned into an SQLException, so it takes the same fallback
                // path as a failed connection.
                if (mySQL.getDatabase() == null)
                    throw new SQLException("No database found!");

                // "create table if not exists" lets these three statements run on every enable
                // without error once the tables exist. player_stats holds one row per UUID string
                // of up to 40 characters, with kill, death and hit counters that start at 0.
                Main.mySQL.update("create table if not exists player_stats(" +
                        "UUID varchar(40) not null, " +
                        "player_kills int default 0 not null, " +
                        "player_deaths int default 0 not null, " +
                        "player_hits int default 0 not null)" +
                        " comment 'the stats of every single player'");
                // Economy balances per UUID: coins, cookies and tokens, each an int defaulting to
                // 0.
                Main.mySQL.update("create table if not exists player_economy(" +
                        "UUID varchar(40) not null, " +
                        "coins int default 0 not null, " +
                        "cookies int default 0 not null, " +
                        "tokens int default 0 not null)");
                // Key/value text store; IDs may be up to 500 characters and the value column may
                // be null.
                Main.mySQL.update("create table if not exists messages(" +
                        "ID varchar(500) not null, " +
                        "value text)");

            } else System.err.println("§cMySQL deaktiviert, benutze Dateibasierten Speicherungsmodus!");

        } catch (SQLException | NullPointerException e) {
            // Because NullPointerException is caught as well, a null during MySQL setup also lands
            // here, and sql.use is set to false on the settings object.
            sql.set("sql.use", false);
            System.err.println("Failed to connect with database: " + e.getMessage());
            System.err.println("§cMySQL deaktiviert, es konnte keine Datenbankverbindung aufgebaut werden!");
            // With onlySQL set, the plugin disables itself and returns, so no commands, listeners,
            // scoreboards or scheduler are set up. Without it, startup continues in file mode.
            if (Settings.server_onlySQL.getBoolean()) {
                System.err.println("§cSkyPelrario wird deaktiviert, Einstellung §3onlySQL§c§l verbietet start!");
                Bukkit.getPluginManager().getPlugin(getDescription().getName()).getPluginLoader().disablePlugin(this);
                return;
            }
        }

        try {

            // getCommand returns null for a name not declared in the plugin description, and the
            // following setExecutor call then throws. All registrations share one try, so a single
            // missing name skips every command after it, while the earlier ones stay registered.
            getCommand("skyfruxz").setExecutor(new CMD_SkyPelrario());
            commands.put("skyfruxz", getCommand("skyfruxz"));

            getCommand("getcookieclickerhead").setExecutor(new CMD_GetCookieClickerHead());
            commands.put("getcookieclickerhead", getCommand("getcookieclickerhead"));

            getCommand("setupvariables").setExecutor(new CMD_SetupVariables());
            commands.put("setupvariables", getCommand("setupvariables"));

            getCommand("stats").setExecutor(new CMD_Stats());
            // Tab completers are static fields on the command classes, so one completer object
            // serves every use of its command.
            getCommand("stats").setTabCompleter(CMD_Stats.tabCompleter);
            commands.put("stats", getCommand("stats"));


            getCommand("modifyplayer").setExecutor(new CMD_ModifyPlayer());
            getCommand("modifyplayer").setTabCompleter(CMD_ModifyPlayer.tabCompleter);
            commands.put("modifyplayer", getCommand("modifyplayer"));


            getCommand("feed").setExecutor(new CMD_Feed());
            getCommand("feed").setTabCompleter(CMD_Feed.tabCompleter);
            commands.put("feed", getCommand("feed"));


            getCommand("heal").setExecutor(new CMD_Heal());
            getCommand("heal").setTabCompleter(CMD_Heal.tabCompleter);
            commands.put("heal", getCommand("heal"));

            getCommand("regenerate").setExecutor(new CMD_Regenerate());
            getCommand("regenerate").setTabCompleter(CMD_Regenerate.tabCompleter);
            commands.put("regenerate", getCommand("regenerate"));

            // The command name and the executor class differ here: setgameworld runs
            // CMD_SetSkyWarsWorld.
            getCommand("setgameworld").setExecutor(new CMD_SetSkyWarsWorld());
            getCommand("setgameworld").setTabCompleter(CMD_SetSkyWarsWorld.tabCompleter);
            commands.put("setgameworld", getCommand("setgameworld"));

            getCommand("setspawn").setExecutor(new CMD_SetSpawn());
            commands.put("setspawn", getCommand("setspawn"));

            getCommand("spawn").setExecutor(new CMD_Spawn());
            commands.put("spawn", getCommand("spawn"));

            getCommand("build").setExecutor(new CMD_Build());
            getCommand("build").setTabCompleter(CMD_Build.tabCompleter);
            commands.put("build", getCommand("build"));

            getCommand("fly").setExecutor(new CMD_Fly());
            getCommand("fly").setTabCompleter(CMD_Fly.tabCompleter);
            commands.put("fly", getCommand("fly"));

            getCommand("buildlist").setExecutor(new CMD_BuildList());
            commands.put("buildlist", getCommand("buildlist"));

            getCommand("flylist").setExecutor(new CMD_FlyList());
            commands.put("flylist", getCommand("flylist"));

            getCommand("push").setExecutor(new CMD_Push());
            getCommand("push").setTabCompleter(CMD_Push.tabCompleter);
            commands.put("push", getCommand("push"));

            getCommand("setsafeheight").setExecutor(new CMD_SetSafeHeight());
            getCommand("setsafeheight").setTabCompleter(CMD_SetSafeHeight.tabCompleter);
            commands.put("setsafeheight", getCommand("setsafeheight"));

            getCommand("gamemode").setExecutor(new CMD_Gamemode());
            getCommand("gamemode").setTabCompleter(CMD_Gamemode.tabCompleter);
            commands.put("gamemode", getCommand("gamemode"));

            getCommand("craftinggrid").setExecutor(new CMD_CraftingGrid());
            getCommand("craftinggrid").setTabCompleter(CMD_CraftingGrid.tabCompleter);
            commands.put("craftinggrid", getCommand("craftinggrid"));

            getCommand("plugins").setExecutor(new CMD_Plugins());
            getCommand("plugins").setTabCompleter(CMD_Plugins.tabCompleter);
            commands.put("plugins", getCommand("plugins"));

            getCommand("broadcast").setExecutor(new CMD_Broadcast());
            commands.put("broadcast", getCommand("broadcast"));

            getCommand("clearlag").setExecutor(new CMD_ClearLag());
            commands.put("clearlag", getCommand("clearlag"));

            getCommand("enderchest").setExecutor(new CMD_EnderChest());
            getCommand("enderchest").setTabCompleter(CMD_EnderChest.tabCompleter);
            commands.put("enderchest", getCommand("enderchest"));

            getCommand("invsee").setExecutor(new CMD_Invsee());
            getCommand("invsee").setTabCompleter(CMD_Invsee.tabCompleter);
            commands.put("invsee", getCommand("invsee"));

            getCommand("msg").setExecutor(new CMD_MSG());
            commands.put("msg", getCommand("msg"));

            // The map key is the command name answer, not the class name CMD_R.
            getCommand("answer").setExecutor(new CMD_R());
            commands.put("answer", getCommand("answer"));

            getCommand("nameitem").setExecutor(new CMD_NameItem());
            commands.put("nameitem", getCommand("nameitem"));

            getCommand("online").setExecutor(new CMD_Online());
            commands.put("online", getCommand("online"));

            getCommand("rain").setExecutor(new CMD_Rain());
            commands.put("rain", getCommand("rain"));

            getCommand("sun").setExecutor(new CMD_Sun());
            commands.put("sun", getCommand("sun"));

            getCommand("repair").setExecutor(new CMD_Repair());
            commands.put("repair", getCommand("repair"));

            getCommand("skull").setExecutor(new CMD_Skull());
            getCommand("skull").setTabCompleter(CMD_Skull.tabCompleter);
            commands.put("skull", getCommand("skull"));

            getCommand("version").setExecutor(new CMD_Version());
            commands.put("version", getCommand("version"));

            getCommand("sql").setExecutor(new CMD_SQL());
            commands.put("sql", getCommand("sql"));

            getCommand("clear").setExecutor(new CMD_Clear());
            commands.put("clear", getCommand("clear"));

            getCommand("balance").setExecutor(new CMD_Balance());
            getCommand("balance").setTabCompleter(CMD_Balance.tabCompleter);
            commands.put("balance", getCommand("balance"));

            getCommand("teamspeak").setExecutor(new CMD_Teamspeak());
            commands.put("teamspeak", getCommand("teamspeak"));

            getCommand("setkit").setExecutor(new CMD_SetKit());
            commands.put("setkit", getCommand("setkit"));

            getCommand("listkits").setExecutor(new CMD_ListKits());
            getCommand("listkits").setTabCompleter(CMD_ListKits.tabCompleter);
            commands.put("listkits", getCommand("listkits"));

            getCommand("kit").setExecutor(new CMD_Kit());
            getCommand("kit").setTabCompleter(CMD_Kit.tabCompleter);
            commands.put("kit", getCommand("kit"));

            getCommand("kill").setExecutor(new CMD_Kill());
            getCommand("kill").setTabCompleter(CMD_Kill.tabCompleter);
            commands.put("kill", getCommand("kill"));

            getCommand("godmode").setExecutor(new CMD_GodMode());
            getCommand("godmode").setTabCompleter(CMD_GodMode.tabCompleter);
            commands.put("godmode", getCommand("godmode"));

            getCommand("excludefromkill").setExecutor(new CMD_ExcludeFromKill());
            getCommand("excludefromkill").setTabCompleter(CMD_ExcludeFromKill.tabCompleter);
            commands.put("excludefromkill", getCommand("excludefromkill"));

            getCommand("event").setExecutor(new CMD_Event());
            commands.put("event", getCommand("event"));

            getCommand("droplocations").setExecutor(new CMD_DropLocations());
            getCommand("droplocations").setTabCompleter(CMD_DropLocations.tabCompleter);
            commands.put("droplocations", getCommand("droplocations"));

            getCommand("droploot").setExecutor(new CMD_DropLoot());
            getCommand("droploot").setTabCompleter(CMD_DropLoot.tabCompleter);
            commands.put("droploot", getCommand("droploot"));

            getCommand("kitgui").setExecutor(new CMD_KitGUI());
            commands.put("kitgui", getCommand("kitgui"));

            // This key spelling must match the plugin description exactly, or getCommand returns
            // null and the catch below fires.
            getCommand("developerdebugininventory").setExecutor(new CMD_DeveloperDebugInventory());
            commands.put("developerdebugininventory", getCommand("developerdebugininventory"));

        } catch (NullPointerException | CommandException e) {
            System.err.println("Failed to register commands");
        }

        try {

            // Listeners are registered under this plugin, so Bukkit drops them when the plugin is
            // disabled. All nine share one try, so an exception stops the ones after it.
            PluginManager pm = Bukkit.getPluginManager();
            pm.registerEvents(new HANDLER_PlayerInteractEvent(), this);
            pm.registerEvents(new HANDLER_ServerPing(), this);
            pm.registerEvents(new HANDLER_Combat(), this);
            pm.registerEvents(new HANDLER_Movements(), this);
            pm.registerEvents(new HANDLER_Connection(), this);
            pm.registerEvents(new HANDLER_Block(), this);
            pm.registerEvents(new HANDLER_Projectile(), this);
            pm.registerEvents(new HANDLER_Chat(), this);
            pm.registerEvents(new HANDLER_PlayerInventoryClickEvent(), this);

        } catch (NullPointerException e) {
            System.err.println("Failed to register listeners");
        }

        try {

            // Covers only players already online at enable time, for example after a reload. A new
            // ScoreboardManager is built for each player and its main_scoreboard is applied.
            for (Player player : Bukkit.getOnlinePlayers()) {
                player.setScoreboard(new ScoreboardManager().main_scoreboard);
            }

        } catch (NullPointerException e) {
            System.err.println("Failed to send scoreboard");
        }

        try {
            // SkyInventoryAlreadyRegisteredException is swallowed, so a second registration does
            // not stop onEnable before the scheduler starts.
            new InventoryManager().load();
        } catch (SkyInventoryAlreadyRegisteredException ignore) {
        }

        // Runs last, after storage, commands, listeners and inventories are set up, and receives
        // this plugin instance.
        new Scheduler().runMainScheduler(this);

    }

    @Override
    public void onDisable() {

    }

    /**
     * Reads sql.use from a new SystemFiles on each call. It returns true only if the key exists,
     * getBoolean gives a non-null Boolean, and that value is true. A missing key gives false at
     * the first test, a null Boolean gives false at the second, and a stored false gives false at
     * the third.
     */
    public static boolean useSQL() {
        SkyFile sql = new SystemFiles().sql;
        return !(sql.get("sql.use") == null || sql.getBoolean("sql.use") == null || !sql.getBoolean("sql.use"));
    }

}
