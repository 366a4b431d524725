/*
 * Stores item kits in the file kits.sff as a list of maps under the key "kits" and hands them out
 * to players. A kit is built from a player's inventory or from arrays, turned into a map by
 * serialize and appended to the stored list by save. values reloads the file and rebuilds each kit
 * through deserialize, and getBySlug searches that fresh list. addToPlayer gives the content items
 * first, then puts each armor piece into its matching slot when that slot is empty.
 */
package de.pelrario.skyfruxz.system.configuration;

import de.pelrario.skyfruxz.system.data.SkyFile;
import de.pelrario.skyfruxz.system.player.PlayerUtilitys;
import de.pelrario.skyfruxz.system.utilitys.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Kits {

    /**
     * Reads the file anew on each call, so kits saved since the last call are included; a missing
     * "kits" key gives an empty list.
     */
    public static ArrayList<Kits> values() {

        ArrayList<Kits> output = new ArrayList<>();
        ArrayList<HashMap<String, Object>> input = new ArrayList<>();

        SkyFile kits = new SkyFile("kits.sff");
        kits.loadFile();

        if(kits.get("kits")!= null) {
            input.addAll((ArrayList<HashMap<String, Object>>) kits.get("kits"));
        }

        for (HashMap<String, Object> kitData : input) {
            output.add(deserialize(kitData));
        }

        return output;
    }

    /**
     * Matches ignoring case, so "starter" finds a kit with slug "STARTER". Returns the first match
     * in stored order, or null when none matches; each call reloads the whole file through values.
     */
    public static Kits getBySlug(String slug) {

        for (Kits kit : values()) {
            if (kit.getSlug().equalsIgnoreCase(slug)) {
                return kit;
            }
        }

        return null;
    }

    /**
     * Separate handle on kits.sff, used by save; values opens its own.
     */
    private SkyFile kits = new SkyFile("kits.sff");

    private ItemStack[] armor;
    private ItemStack[] content;
    private String name;
    private String slug;
    private String permission;

    /**
     * Keeps the armor and content arrays as the inventory returns them; the permission is "Kit."
     * followed by the slug from createSlug.
     */
    public Kits(String name, PlayerInventory inventory) {
        this.armor = inventory.getArmorContents();
        this.content = inventory.getContents();
        this.name = name;
        this.slug = new StringUtils().createSlug(name);
        this.permission = "Kit." + slug;
    }

    public Kits(ItemStack[] armor, ItemStack[] content, String name, String slug, String permission) {
        this.armor = armor;
        this.content = content;
        this.name = name;
        this.slug = slug;
        this.permission = permission;
    }

    /**
     * The slug is the upper-cased name: name "Starter" gives slug "STARTER" and permission
     * "Kit.STARTER".
     */
    public Kits(ItemStack[] armor, ItemStack[] content, String name) {
        this.armor = armor;
        this.content = content;
        this.name = name;
        this.slug = name.toUpperCase();
        this.permission = "Kit." + slug;
    }

    /**
     * Reloads the file before appending, so kits stored since this object was created are kept.
     * The new map is always appended and an entry with the same slug stays, so getBySlug then
     * returns whichever was stored first.
     */
    public void save() {
        ArrayList<HashMap<String, Object>> saved = new ArrayList<>();

        kits.loadFile();

        if(kits.get("kits") != null) {
            saved.addAll((ArrayList<HashMap<String, Object>>) kits.get("kits"));
        }

        saved.add(this.serialize());

        kits.set("kits", saved);
        kits.saveFile();
    }

    public HashMap<String, Object> serialize() {
        HashMap<String, Object> data = new HashMap<>();

        data.put("armor", armor);
        data.put("content", content);
        data.put("name", name);
        data.put("slug", slug);
        data.put("permission", permission);

        return data;
    }

    @SuppressWarnings("unchecked")
    public static Kits deserialize(HashMap<String, Object> input) {

        // Starts from an all-null kit; any key missing from the map leaves that field null.
        Kits returingKit = new Kits(null, null, null, null, null);

        if (input.get("armor") != null) {
            ArrayList<ItemStack> itemStacks = new ArrayList<>();
            for (Object object : (ArrayList<Object>) input.get("armor")) {
                // Null slots, such as empty armor or inventory places, become AIR stacks, so the
                // rebuilt array holds no nulls.
                if (object == null) {
                    itemStacks.add(new ItemStack(Material.AIR));
                } else {
                    itemStacks.add((ItemStack) object);
                }
            }
            // toArray returns a new array sized to the list when the given one is too short, so
            // every entry is kept.
            returingKit.setArmor(itemStacks.toArray(new ItemStack[itemStacks.size()-1]));
        }

        if (input.get("content") != null) {
            ArrayList<ItemStack> itemStacks = new ArrayList<>();
            for (Object object : (ArrayList<Object>) input.get("content")) {
                if (object == null) {
                    itemStacks.add(new ItemStack(Material.AIR));
                } else {
                    itemStacks.add((ItemStack) object);
                }
            }

            returingKit.setContent(itemStacks.toArray(new ItemStack[itemStacks.size()-1]));
        }

        if (input.get("name") != null) {
            returingKit.setName((String) input.get("name"));
        }

        if (input.get("slug") != null) {
            returingKit.setSlug((String) input.get("slug"));
        }

        if (input.get("permission") != null) {
            returingKit.setPermission((String) input.get("permission"));
        }

        return returingKit;
    }

    /**
     * Gives every content item through giveItem before touching armor; entries are passed as
     * stored, including AIR stacks from deserialize.
     */
    public void addToPlayer(Player player) {
        PlayerUtilitys utilitys = new PlayerUtilitys(player);
        for (ItemStack itemStack : getContent()) {
            utilitys.giveItem(itemStack);
        }
        // Position in the armor array picks the slot in Bukkit's armor order: 0 boots, 1 leggings,
        // 2 chestplate, 3 helmet; entries past index 3 are not given.
        int armorIndex = 0;

        // Armor goes into its free slot; otherwise it is handed out as a normal item
        for (ItemStack itemStack : getArmor()) {
            if (armorIndex == 0) {
                if (player.getInventory().getBoots() == null) player.getInventory().setBoots(itemStack);
                else utilitys.giveItem(itemStack);
            }
            else if (armorIndex == 1) {
                if (player.getInventory().getLeggings() == null) player.getInventory().setLeggings(itemStack);
                else utilitys.giveItem(itemStack);
            }
            else if (armorIndex == 2) {
                if (player.getInventory().getChestplate() == null) player.getInventory().setChestplate(itemStack);
                else utilitys.giveItem(itemStack);
            }
            else if (armorIndex == 3) {
                if (player.getInventory().getHelmet() == null) player.getInventory().setHelmet(itemStack);
                else utilitys.giveItem(itemStack);
            }
            armorIndex++;
        }
    }

    public ItemStack[] getArmor() {
        return armor;
    }

    public void setArmor(ItemStack[] armor) {
        this.armor = armor;
    }

    public ItemStack[] getContent() {
        return content;
    }

    public void setContent(ItemStack[] content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
