/*
 * Covers creating, listing, fetching and browsing kits. Kits are stored in
 * plugins/SkyPelrario/kits.sff as YAML with serialized item stacks. The armor test writes that
 * file itself before any player joins and then fetches the kit.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.ServerTest;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class KitCommandsTest extends ServerTest {

    private static final String P = "SkyPelrario >> ";

    @Test
    void setListAndGiveKit() {
        // setkit derives the slug from the name: "My_Kit!" becomes "my-kit" (lowercase, underscore
        // to hyphen, "!" dropped), and the permission becomes Kit.my-kit. Karl, not yet opped, may
        // list and view the kit but not fetch it, so his inventory stays empty.
        List<String> out = run("join Kira", "join Karl", "op Kira", "give Kira DIAMOND_SWORD", "give Kira STONE 5",
                "Karl /setkit Nope", "Kira /setkit My_Kit!", "Karl /listkits", "Karl /listkits my-kit", "Karl /kit my-kit", "inv Karl");
        assertPrinted(out, "[Karl] " + P + "They have too little authorization, they lack the authentication level: skypelrario.setkit!");
        assertPrinted(out, "[Kira] " + P + "Successful the kit My_Kit! with the slug my-kit set!");
        assertPrinted(out, "[Karl] " + P + "My_Kit!: my-kit");
        assertPrinted(out, "[Karl] " + P + "---------- My_Kit! Kit ----------");
        assertPrinted(out, "[Karl] " + P + "Permission: Kit.my-kit");
        assertPrinted(out, "[Karl] " + P + "The Kit My_Kit! requires the permission Kit.my-kit!");
        assertPrinted(out, "(empty)");
        // Once opped, Karl receives the kit in Kira's layout: the sword in slot 0 and five stone
        // in slot 1. An unknown slug gets its own message.
        out = run("op Karl", "Karl /kit my-kit", "Karl /kit nope");
        assertPrinted(out, "[Karl] " + P + "Successfully fetched the kit My_Kit!!");
        assertPrinted(out, "[Karl] " + P + "A kit which has the Slug nope could not be rounded!");
        assertEquals(List.of("slot 0: DIAMOND_SWORD x1", "slot 1: STONE x5"), run("inv Karl"));
    }

    @Test
    void kitArmorGoesIntoItsSlots() throws IOException {
        // The armor list follows Bukkit's order, boots first and helmet last. The nulls keep
        // leggings and chestplate empty.
        Files.writeString(Path.of("plugins/SkyPelrario/kits.sff"), "kits:\n- name: Armored\n  slug: armored\n  permission: Kit.armored\n  armor:\n"
                + "  - {==: org.bukkit.inventory.ItemStack, type: DIAMOND_BOOTS, amount: 1}\n  - null\n  - null\n"
                + "  - {==: org.bukkit.inventory.ItemStack, type: DIAMOND_HELMET, amount: 1}\n"
                + "  content:\n  - {==: org.bukkit.inventory.ItemStack, type: DIAMOND_SWORD, amount: 1}\n");
        run("join Hugo", "op Hugo", "Hugo /kit armored");
        // inv lists storage slots first, then worn armor by name.
        assertEquals(List.of("slot 0: DIAMOND_SWORD x1", "helmet: DIAMOND_HELMET x1", "boots: DIAMOND_BOOTS x1"), run("inv Hugo"));
    }

    @Test
    void kitMenu() {
        List<String> out = run("join Gabi", "Gabi /kitgui");
        assertPrinted(out, "[Gabi opens] >> Kits (54 slots)");
        assertPrinted(out, "[Gabi] " + P + "Successfully opened the KitGUI!");
        // The console gets no output at all from /kitgui, not even a refusal.
        assertTrue(run("/kitgui").isEmpty());
    }
}
