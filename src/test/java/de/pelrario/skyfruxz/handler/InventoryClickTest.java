/*
 * Drives inventory menus through the click verb, which clicks a slot in the player's open
 * inventory. The first test walks the event menu until a loot drop starts. The second registers
 * its own listener to record whether each click was cancelled, and captures System.out to read
 * what the plugin prints.
 */
package de.pelrario.skyfruxz.handler;

import de.pelrario.skyfruxz.ServerTest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InventoryClickTest extends ServerTest {

    @Test
    void eventMenuPlacesDropsWithEnoughLocations() {
        run("join Anna", "op Anna", "Anna /event");
        // Slot 13 of the event menu opens the loot menu, and slot 11 starts the drop, which needs
        // more than one location.
        assertPrinted(run("click Anna 13"), "[Anna opens] >> Loot-Event (27 slots)");
        assertPrinted(run("click Anna 11"), "[Anna] SkyPelrario >> You will need more than 1 spawn positions!");
        run("tp Anna 10 100 10", "Anna /droplocations addLocation", "Anna /event", "click Anna 13");
        List<String> out = run("click Anna 11");
        assertPrinted(out, "[Anna title] COMMON | SKYDROP");
        // The regex accepts one or two new lootboxes, and at least one of the two positions
        // checked must hold an ender chest.
        assertTrue(out.stream().anyMatch(line -> line.matches("\\[Anna] SkyPelrario >> There are [12] new lootboxes spanned, get them all!")), out.toString());
        assertTrue(run("block 0 100 0", "block 10 100 10").contains("ENDER_CHEST"));
    }

    @Test
    void identifierSlotCannotBeTakenAndKitMenuIsTracked() {
        List<Boolean> cancelled = new ArrayList<>();
        // The listener is registered under the first loaded plugin and records the cancelled flag
        // each click carries when it reaches this listener.
        server.pluginManager.registerEvents(new Listener() {
            @EventHandler
            void onClick(InventoryClickEvent event) {
                cancelled.add(event.isCancelled());
            }
        }, server.pluginManager.getPlugins()[0]);
        // Three clicks in order: slot 53 and slot 0 of the debug page, then slot 3 of the kit menu
        // opened afterwards; the expected flags follow the same order.
        run("join Bert", "op Bert", "Bert /developerdebugininventory", "click Bert 53", "click Bert 0", "Bert /kitgui");
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // System.out is redirected only around the kit-menu click and restored in finally, so a
        // failure cannot leave it captured.
        System.setOut(new PrintStream(console, true));
        try {
            run("click Bert 3");
        } finally {
            System.setOut(out);
        }
        assertEquals(List.of(true, false, true), cancelled);
        // Expects the click to print an InventoryTracked line with this fixed id.
        assertTrue(console.toString().contains("InventoryTracked: 9048dc59-68f6-4ae2-a375-32e6efeadf8e"), console.toString());
    }
}
