/*
 * Exercises the drop-location, drop-loot and event-menu commands by sending console lines to the
 * class-wide server from ServerTest and checking the chat lines they print. A line that starts
 * with a player's name runs as that player, and a bare line runs as the console. The server starts
 * once per class, so locations or loot left by one test stay in place for later tests in the same
 * class.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.ServerTest;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DropCommandsTest extends ServerTest {

    /**
     * Prefix of every message sent to Dora, the only player whose replies the location test reads
     * through it.
     */
    private static final String P = "[Dora] SkyPelrario >> ";

    @Test
    void eventMenu() {
        // Evi is opped before she opens the 27-slot menu; the same command without a player name
        // comes from the console, which is refused.
        assertPrinted(run("join Evi", "op Evi", "Evi /event"), "[Evi opens] >> Event management (27 slots)");
        assertPrinted(run("/event"), "[console] SkyPelrario >> The console cannot do this here!");
    }

    @Test
    void dropLocations() {
        // The first listLocations runs before any add, so the empty message appears. The second
        // addLocation at the same spot is rejected as a duplicate. Positions are stored as block
        // coordinates: tp to 3.5 70 4.5 lists as X: 3.0 Y: 70.0 Z: 4.0. Emil is never opped, so he
        // gets the permission text.
        List<String> out = run("join Dora", "join Emil", "op Dora", "Dora /droplocations listLocations", "tp Dora 3.5 70 4.5", "Dora /droplocations addLocation",
                "Dora /droplocations addLocation", "tp Dora 5 70 4", "Dora /droplocations addLocation", "Dora /droplocations listLocations", "Emil /droplocations listLocations");
        assertPrinted(out, P + "There are no drop locations stored!");
        assertPrinted(out, P + "Successfully added your current position as DropLocation!");
        assertPrinted(out, P + "Your current position is already entered as DropLocation!");
        assertPrinted(out, P + "ID: 0 | X: 3.0 Y: 70.0 Z: 4.0");
        assertPrinted(out, P + "ID: 1 | X: 5.0 Y: 70.0 Z: 4.0");
        assertPrinted(out, "[Emil] SkyPelrario >> They have too little authorization, they lack the authentication level: skypelrario.droplocations!");
        // Stone placed at location 0 is cleared (count 1, block reads AIR). ID 7 does not exist
        // among 0 and 1. Removing 0 shifts the remaining position at 5 70 4 down to ID 0, so no ID
        // 1 is listed afterwards.
        out = run("setblock 3 70 4 STONE", "Dora /droplocations clearBlocks", "block 3 70 4", "Dora /droplocations removeLocation 7", "Dora /droplocations removeLocation 0", "Dora /droplocations listLocations");
        assertPrinted(out, P + "1 DropLocations cleaned!");
        assertPrinted(out, "AIR");
        assertPrinted(out, P + "A DropLocation with the ID 7 was not found!");
        assertPrinted(out, P + "Successfully remove the position with the ID 0 from the DropLocations!");
        assertPrinted(out, P + "ID: 0 | X: 5.0 Y: 70.0 Z: 4.0");
        assertNotPrinted(out, P + "ID: 1 | X: 5.0 Y: 70.0 Z: 4.0");
    }

    @Test
    void dropLoot() {
        // The first addLoot runs with an empty hand and fails. After the give, the diamond stack
        // becomes ID 0. "x" is rejected before any lookup.
        List<String> out = run("join Lola", "op Lola", "Lola /droploot addLoot", "give Lola DIAMOND 2", "Lola /droploot addLoot", "Lola /droploot listLoot", "Lola /droploot removeLoot x");
        assertPrinted(out, "[Lola] SkyPelrario >> There is no valid item in your hand!");
        assertPrinted(out, "[Lola] SkyPelrario >> Successfully added item in your hand to the DropLoot!");
        assertPrinted(out, "[Lola] SkyPelrario >> ID: 0 | Item: DIAMOND");
        assertPrinted(out, "[Lola] SkyPelrario >> The input x is not a valid number!");
        // The exact list checks that removal prints just these two lines, in this order, and
        // leaves no loot stored.
        assertEquals(List.of("[Lola] SkyPelrario >> Successfully removed the loot with the ID 0!", "[Lola] SkyPelrario >> There are no DropLoots stored!"),
                run("Lola /droploot removeLoot 0", "Lola /droploot listLoot"));
    }
}
