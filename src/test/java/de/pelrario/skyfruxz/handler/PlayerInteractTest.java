/*
 * Checks the plugin's interaction handling: clicking a cookie clicker head pays one cookie, an
 * ender chest opens only outside build mode, an ender chest at a saved drop location hands out
 * saved loot and turns to AIR, and right-clicking a mob mounts it.
 */
package de.pelrario.skyfruxz.handler;

import de.pelrario.skyfruxz.ServerTest;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PlayerInteractTest extends ServerTest {

    @Test
    void cookieClickerHeadGivesACookie() {
        // /build is switched on to place the head and off again, so the click at 3 100 3 happens
        // outside build mode.
        run("join Anna", "quit Anna", "join Anna", "op Anna", "Anna /getcookieclickerhead", "Anna /build", "place Anna 3 100 3", "Anna /build");
        assertPrinted(run("interact Anna 3 100 3"), "[Anna actionbar] SkyPelrario >> + 1 Cookie | Now you have 1 Cookies!");
        assertPrinted(run("Anna /balance"), "[Anna] SkyPelrario >> Cookies: 1");
    }

    @Test
    void enderChestOpensOutsideBuildMode() {
        run("join Bert", "op Bert", "setblock 5 100 5 ENDER_CHEST");
        assertPrinted(run("interact Bert 5 100 5"), "[Bert opens] Ender Chest (27 slots)");
        assertNotPrinted(run("Bert /build", "interact Bert 5 100 5"), "[Bert opens] Ender Chest (27 slots)");
    }

    @Test
    void dropBlockGivesLoot() {
        // /clear empties the inventory after the three addLoot calls, so the DIAMOND in slot 0
        // afterwards can only have come from the loot box.
        run("join Cleo", "op Cleo", "give Cleo DIAMOND", "Cleo /droploot addLoot", "Cleo /droploot addLoot", "Cleo /droploot addLoot", "/clear Cleo");
        run("tp Cleo 20 100 20", "Cleo /droplocations addLocation", "setblock 20 100 20 ENDER_CHEST");
        assertPrinted(run("interact Cleo 20 100 20"), "[Cleo] SkyPelrario >> You got Loot from a loot box!");
        assertEquals("slot 0: DIAMOND x1", run("inv Cleo").get(0));
        assertEquals("AIR", run("block 20 100 20").get(0));
    }

    @Test
    void rightClickMountsAMob() {
        run("join Dora");
        // substring(4) cuts a four-character prefix off the first output line, leaving the entity
        // id that the entities listing shows.
        String id = run("spawnentity PIG 2 100 2").get(0).substring(4);
        run("interactentity Dora " + id);
        assertPrinted(run("entities"), id + " PIG at world 2.0 100.0 2.0 ridden by Dora");
    }
}
