/*
 * Per-player settings that reuse the Settings storage under keys of the form "player.<uuid>.<id>",
 * so each value is read from the config, or created there with its default, when the object is
 * built. Each static factory constructs a fresh instance with its own default, and values bundles
 * four of them for one player.
 */
package de.pelrario.skyfruxz.system.configuration;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.OfflinePlayer;

public class PlayerVariable<T> extends Settings<T> {

    /**
     * Static, so one map is shared by every caller in the process.
     */
    public static HashMap<OfflinePlayer, OfflinePlayer> enemy = new HashMap<>();

    public static PlayerVariable<Boolean> canBuild(OfflinePlayer player) {
        return new PlayerVariable<>(Boolean.class, player, "canBuild", false);
    }

    public static PlayerVariable<Integer> fightCooldown(OfflinePlayer player) {
        return new PlayerVariable<>(Integer.class, player, "fightCooldown", 0);
    }
    public static PlayerVariable<String> lastChatPartner(OfflinePlayer player) {
        return new PlayerVariable<>(String.class, player, "lastChatPartner", null);
    }

    public static PlayerVariable<Boolean> hasGodMode(OfflinePlayer player) {
        return new PlayerVariable<>(Boolean.class, player, "hasGodMode", false);
    }

    public static PlayerVariable<Boolean> cannotBeKilled(OfflinePlayer player) {
        return new PlayerVariable<>(Boolean.class, player, "cannotBeKilled", false);
    }

    /**
     * The default maps each kit slug currently in kits.sff to 0; it reads the file through
     * Kits.values and uses the constructor without a type class.
     */
    public static PlayerVariable<HashMap<String, Integer>> kitCooldown(OfflinePlayer offlinePlayer) {
        HashMap<String, Integer> hashMap = new HashMap<>();

        for (Kits kits : Kits.values()) {
            hashMap.put(kits.getSlug(), 0);
        }

        return new PlayerVariable<>(offlinePlayer, "kitCooldown", hashMap);
    }

    /**
     * Holds canBuild, fightCooldown, lastChatPartner and hasGodMode only; cannotBeKilled and
     * kitCooldown are not included.
     */
    public static ArrayList<PlayerVariable<?>> values(OfflinePlayer player) {

        ArrayList<PlayerVariable<?>> variables = new ArrayList<>();
        variables.add(canBuild(player));
        variables.add(fightCooldown(player));
        variables.add(lastChatPartner(player));
        variables.add(hasGodMode(player));

        return variables;
    }

    @SuppressWarnings("all")
    public PlayerVariable(Class<T> required, OfflinePlayer player, String id, T defaultValue) {
        super(required, "player." + player.getUniqueId() + "." + id, defaultValue);
    }

    public PlayerVariable(OfflinePlayer player, String id, T defaultValue) {
        super("player." + player.getUniqueId() + "." + id, defaultValue);
    }

}
