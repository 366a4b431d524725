/*
 * Typed configuration values, each named by a dotted key and loaded as soon as it is constructed.
 * Ids starting with "string." are read from the messages table when SQL is in use; all others come
 * from the config, and a missing value is filled with the default and written back. The static
 * fields are created in declaration order during class loading, then the static block adds them to
 * values, and setValue writes a new value to memory and config. Class loading needs Bukkit's first
 * world, because several spawn defaults are taken from it.
 */
package de.pelrario.skyfruxz.system.configuration;

import de.pelrario.skyfruxz.main.Main;
import de.pelrario.skyfruxz.system.data.SystemFiles;
import de.pelrario.skyfruxz.system.domain.SettingStringArrayList;
import de.pelrario.skyfruxz.system.domain.values.InventorySize;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;

public class Settings<T> {

    public static Settings<Integer> server_maxPlayers = new Settings<>(Integer.class, "setup.server.maxPlayers", 20);
    public static Settings<Integer> safeHeight = new Settings<>(Integer.class ,"setup.system.safeHeight", 120);
    public static Settings<Integer> fightCooldownTime = new Settings<>(Integer.class ,"setup.system.attackCooldownTime", 10);
    public static Settings<Integer> chatAdsCooldown = new Settings<>(Integer.class, "setup.system.chat.ads.cooldown", 2 * 60);
    public static Settings<Integer> scoreboardReload = new Settings<>(Integer.class, "setup.system.scoreboard.reloadTime", 20);

    public static Settings<String> skywars_world = new Settings<>(String.class ,"setup.system.gameWorld", "world");
    /**
     * Stored as the material's name string, "ENDER_CHEST" by default, not as a Material.
     */
    public static Settings<String> drop_block = new Settings<>(String.class, "setup.system.dropBlock", Material.ENDER_CHEST.name());

    public static Settings<Boolean> server_maintainceMode = new Settings<>(Boolean.class, "setup.server.maintainceMode", false);
    public static Settings<Boolean> server_outworldSpawn = new Settings<>(Boolean.class, "setup.server.outworldSpawn", false);
    public static Settings<Boolean> server_onlySQL = new Settings<>(Boolean.class, "setup.server.onlySQL", false);
    public static Settings<Boolean> blockExplosions = new Settings<>(Boolean.class, "blockExplosions", true);
    public static Settings<Boolean> notifyOnAd = new Settings<>(Boolean.class, "notifyOnAd", true);

    /**
     * These defaults copy the name and spawn point of the server's first world, so the class must
     * not load before a world exists.
     */
    public static Settings<String> skywars_spawn_world = new Settings<>(String.class, "setup.system.spawn.world", Bukkit.getWorlds().get(0).getName());
    public static Settings<Double> skywars_spawn_x = new Settings<>(Double.class, "setup.system.spawn.x", Bukkit.getWorlds().get(0).getSpawnLocation().getX());
    public static Settings<Double> skywars_spawn_y = new Settings<>(Double.class, "setup.system.spawn.y", Bukkit.getWorlds().get(0).getSpawnLocation().getY());
    public static Settings<Double> skywars_spawn_z = new Settings<>(Double.class, "setup.system.spawn.z", Bukkit.getWorlds().get(0).getSpawnLocation().getZ());
    public static Settings<Float> skywars_spawn_yaw = new Settings<>(Float.class, "setup.system.spawn.yaw", Bukkit.getWorlds().get(0).getSpawnLocation().getYaw());
    public static Settings<Float> skywars_spawn_pitch = new Settings<>(Float.class, "setup.system.spawn.pitch", Bukkit.getWorlds().get(0).getSpawnLocation().getPitch());

    @SuppressWarnings("all")
    private static HashMap<Integer, String> defaultKitMenuSlots() {
        HashMap<Integer, String> hashMap = new HashMap<>();

        for (int slot = InventorySize.LARGE - 2; slot >= 0; slot--) {
            hashMap.put(slot, null);
        }

        return hashMap;
    }
    public static Settings<HashMap<Integer, String>> kitMenuSlots = new Settings<>("inventory.kits.slots", defaultKitMenuSlots());

    public static Settings<ArrayList<String>> chat_ads = new Settings<>("setup.ads", new ArrayList<>(Arrays.asList("§aAd 1", "§aAd 2" , "§aAd 3")));

    public static Settings<ArrayList<String>> excludedPlayersFromKill = new Settings<>("kill.excludedPlayers", new ArrayList<>(Collections.singletonList("HierSpielerEinfügen")));

    /**
     * Must stay below the six spawn settings, because static fields initialise top to bottom and
     * those would still be null here. Yaw and pitch go through getString and parseFloat, which
     * works whether the stored number comes back as a Float or a Double.
     */
    public static Location skyWarsSpawnLocation = new Location(Bukkit.getWorld(skywars_spawn_world.getString()), skywars_spawn_x.getDouble(), skywars_spawn_y.getDouble(), skywars_spawn_z.getDouble(), Float.parseFloat(skywars_spawn_yaw.getString()), Float.parseFloat(skywars_spawn_pitch.getString()));

    /**
     * Writes each part to the config, then rebuilds the cached Location, which would otherwise
     * keep the old spawn.
     */
    public static void setSkyWarsSpawnLocation(Location location) {
        skywars_spawn_world.setValue(location.getWorld().getName());
        skywars_spawn_x.setValue(location.getX());
        skywars_spawn_y.setValue(location.getY());
        skywars_spawn_z.setValue(location.getZ());
        skywars_spawn_pitch.setValue(location.getPitch());
        skywars_spawn_yaw.setValue(location.getYaw());

        skyWarsSpawnLocation = new Location(Bukkit.getWorld(skywars_spawn_world.getString()), skywars_spawn_x.getDouble(), skywars_spawn_y.getDouble(), skywars_spawn_z.getDouble(), Float.parseFloat(skywars_spawn_yaw.getString()), Float.parseFloat(skywars_spawn_pitch.getString()));
    }

    /**
     * Each default line ends with the placeholder text of a MessageVariable created without a
     * player.
     */
    public static Settings<ArrayList<String>> scoreboard = new Settings<>("screen.scoreboard", new ArrayList<>(Arrays.asList(
            "Kills: " + MessageVariable.player_stats_kills_current(null).getVariable(),
            "Hits: " + MessageVariable.player_stats_hits_current(null).getVariable(),
            "Deaths: " + MessageVariable.player_stats_deaths_current(null).getVariable(),
            "Name: " + MessageVariable.player_name(null).getVariable(),
            "dname: " + MessageVariable.player_displayname(null).getVariable(),
            "health:" + MessageVariable.player_health(null).getVariable(),
            "food: " + MessageVariable.player_food(null).getVariable(),
            "Tokens: " + MessageVariable.player_economy_tokens_current(null).getVariable(),
            "Cookies: " + MessageVariable.player_economy_cookies_current(null).getVariable(),
            "Coins: " + MessageVariable.player_economy_coins_current(null).getVariable(),
            "X: " + MessageVariable.location_x(null).getVariable(),
            "Y: " + MessageVariable.location_y(null).getVariable(),
            "Z: " + MessageVariable.location_z(null).getVariable(),
            "Pitch: " + MessageVariable.location_pitch(null).getVariable(),
            "Yaw: " + MessageVariable.location_yaw(null).getVariable())));

    /**
     * Declared before the static block so the list exists when register adds to it.
     */
    public static ArrayList<Settings<?>> values = new ArrayList<>();

    static {
        // Registers all 22 static settings; a new static setting only appears in values if it is
        // added to this list as well.
        for (Settings<?> setting : Arrays.asList(server_maxPlayers, safeHeight, fightCooldownTime, chatAdsCooldown, scoreboardReload, skywars_world, drop_block,
                server_maintainceMode, server_outworldSpawn, server_onlySQL, blockExplosions, notifyOnAd, skywars_spawn_world, skywars_spawn_x, skywars_spawn_y,
                skywars_spawn_z, skywars_spawn_yaw, skywars_spawn_pitch, kitMenuSlots, chat_ads, excludedPlayersFromKill, scoreboard)) {
            setting.register();
        }
    }

    private String ID;
    private T defaultValue;
    private Object value;
    /**
     * Type class from the first constructor; the second constructor leaves it null. Within this
     * class it is only read by getRequired.
     */
    private Class<T> required;

    /**
     * Each setting holds its own SystemFiles instance, and all its reads and writes go through
     * that instance's config.
     */
    private SystemFiles systemFiles = new SystemFiles();

    @SuppressWarnings("all")
    public Settings(Class<T> required, String id, T defaultValue) {

        this.ID = id;
        this.required = required;
        this.defaultValue = defaultValue;

        // Message strings live in the database when SQL is in use, everything else in the config
        if (ID.startsWith("string.") && Main.useSQL()) {
            try {
                // The query runs twice, once to test for a row and again for a fresh ResultSet to
                // read; single quotes in the id are doubled for the SQL literal.
                if(Main.mySQL.getResult("SELECT * from messages WHERE ID = '" + ID.replace("'", "''") + "'").next()){
                    ResultSet resultSet = Main.mySQL.getResult("SELECT * from messages WHERE ID = '" + ID.replace("'", "''") + "'");
                    resultSet.next();
                    // Turns each "/&" into the "§" formatting prefix in the loaded text.
                    this.value = resultSet.getString("value").replaceAll("/&", "§");
                }
                else {
                    // The in-memory copy gets the "/&" conversion, but the row is inserted with
                    // the raw default, so later loads convert it when they read it.
                    this.value = this.defaultValue.toString().replaceAll("/&", "§");
                    Main.mySQL.update("INSERT INTO messages (ID, value) VALUES ('" + ID.replace("'", "''") + "', '" + String.valueOf(this.defaultValue).replace("'", "''") + "')");
                    System.out.println("Generated SQL-value of setup-variable: " + ID + "!");
                }
            } catch (SQLException e) {
                e.printStackTrace();
                // On a database error the raw default is kept, without the "/&" conversion.
                this.value = this.defaultValue;
            }
        } else {

            // A key that is absent or null in the config counts as missing, so the default is
            // written over it.
            if(systemFiles.config.get(ID) != null) {
                this.value = systemFiles.config.get(ID);
            } else {
                this.value = this.defaultValue;

                systemFiles.config.set(ID, this.value);

                System.out.println("Generated value of setup-variable: " + ID + "!");
            }

        }
    }

    /**
     * Same loading as the typed constructor, for values such as maps and lists that have no single
     * Class; required stays null.
     */
    public Settings(String id, T defaultValue) {

        this.ID = id;
        this.required = null;
        this.defaultValue = defaultValue;

        if (ID.startsWith("string.") && Main.useSQL()) {
            try {
                if(Main.mySQL.getResult("SELECT * from messages WHERE ID = '" + ID.replace("'", "''") + "'").next()){
                    ResultSet resultSet = Main.mySQL.getResult("SELECT * from messages WHERE ID = '" + ID.replace("'", "''") + "'");
                    resultSet.next();
                    this.value = resultSet.getString("value").replaceAll("/&", "§");
                }
                else {
                    this.value = this.defaultValue.toString().replaceAll("/&", "§");
                    Main.mySQL.update("INSERT INTO messages (ID, value) VALUES ('" + ID.replace("'", "''") + "', '" + String.valueOf(this.defaultValue).replace("'", "''") + "')");
                    System.out.println("Generated SQL-value of setup-variable: " + ID + "!");
                }
            } catch (SQLException e) {
                e.printStackTrace();
                this.value = this.defaultValue;
            }
        } else {

            if(systemFiles.config.get(ID) != null) {
                this.value = systemFiles.config.get(ID);
            } else {
                this.value = this.defaultValue;

                systemFiles.config.set(ID, this.value);

                System.out.println("Generated value of setup-variable: " + ID + "!");
            }

        }
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public String getID() {
        return ID;
    }

    public Object getValue() {
        return value;
    }

    public Integer getInteger() {
        return (Integer) value;
    }

    public Double getDouble() {
        // Goes through Number, so a stored Integer or Float converts too, whereas getInteger and
        // getLong cast directly and need that exact boxed type.
        return ((Number) value).doubleValue();
    }

    public Long getLong() {
        return (Long) value;
    }

    public Boolean getBoolean() {
        return (boolean) value;
    }

    public String getString() {
        // Uses string concatenation, so a null value gives the text "null" instead of an
        // exception.
        return value + "";
    }

    public Float getFloat() {
        // An unboxing cast from Object, so the value must already be a Float; another number type
        // throws ClassCastException.
        return (float) value;
    }

    /**
     * Returns this so it can be chained after a constructor; calling it twice adds the same
     * setting twice.
     */
    public Settings<T> register() {
        values.add(this);
        return this;
    }

    @SuppressWarnings(value = "unchecked")
    public ArrayList<String> getStringArraylist() {
        return (ArrayList<String>) value;
    }

    public SettingStringArrayList getSettingStringArrayList() {
        return new SettingStringArrayList(this);
    }

    @SuppressWarnings(value = "unchecked")
    public void setValue(T newValue) {
        this.value = newValue;
        systemFiles.config.set(ID, value);
    }

    public Class<T> getRequired() {
        return required;
    }

}
