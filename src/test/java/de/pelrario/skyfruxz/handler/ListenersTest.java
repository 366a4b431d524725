/*
 * Drives the plugin's listeners with console commands on the test server and checks the lines that
 * run returns, along with player status, scoreboards and blocks. It covers join, quit and kick
 * messages and the spawn on join, a fight below the safe height and the spawn lock it brings, the
 * safe zone, god mode, void and plain deaths, zone-change and sneak messages, build mode,
 * explosions, arrow hits and the chat format.
 */
package de.pelrario.skyfruxz.handler;

import de.pelrario.skyfruxz.ServerTest;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ListenersTest extends ServerTest {

    /**
     * Only the first line of the status output is used; the tests read health at its start and the
     * location from within it.
     */
    private static String status(String name) {
        return run("status " + name).get(0);
    }

    @Test
    void joinQuitAndKickMessagesAndSpawnOnJoin() {
        // Kim is made op and moved to 3 105 4 before /setspawn, so the spawn that gets saved is
        // the point where Lou must land on joining.
        run("join Kim", "op Kim", "tp Kim 3 105 4", "Kim /setspawn");
        assertEquals(List.of("[Lou actionbar] SkyPelrario >> Your data will be loaded... <<", "[broadcast] SkyPelrario >> + Lou"), run("join Lou"));
        assertTrue(status("Lou").contains("location: world 3.0 105.0 4.0"), status("Lou"));
        assertEquals(List.of(">> SkyPvP", "Kills: 0", "Hits: 0", "Deaths: 0", "Name: Lou"), run("board Lou").subList(0, 5));
        assertEquals(List.of("[broadcast] SkyPelrario >> - Lou"), run("quit Lou"));
        // Kick must give the same leave broadcast as quit; only its presence is checked.
        assertPrinted(run("join Lou", "kick Lou"), "[broadcast] SkyPelrario >> - Lou");
    }

    @Test
    void fightBelowSafeHeightCountsAndHoldsOffSpawn() {
        run("join Anna", "join Bert", "attack Anna Bert 5");
        assertTrue(status("Bert").startsWith("health: 15.0,"), status("Bert"));
        assertEquals(List.of(to("Bert", "You cannot teleport to the spawn during a fight!")), run("Bert /spawn"));
        // Another 20 damage on 15 health kills Bert. The killer's line comes first, then the
        // victim's, then the broadcast.
        assertEquals(List.of(to("Anna", "You killed Bert! + 1 Kill"), to("Bert", "You were killed by Anna! + 1 Tod"), "[broadcast] SkyPelrario >> Bert killed by Anna!"),
                run("attack Anna Bert 20"));
        // Both attacks count as hits; subList(1, 4) skips the first line of /stats.
        assertEquals(List.of(to("Anna", "Kills: 1"), to("Anna", "Hits: 2"), to("Anna", "Deaths: 0")), run("Anna /stats").subList(1, 4));
        assertPrinted(run("Bert /stats"), to("Bert", "Deaths: 1"));
        assertPrinted(run("Anna /spawn"), to("Anna", "You cannot teleport to the spawn during a fight!"));
        // The kill leaves Anna in combat; after wait 200 the fight is over and /spawn succeeds.
        assertPrinted(run("wait 200", "Anna /spawn"), to("Anna", "Successfully teleported to spawn!"));
    }

    @Test
    void safeZoneTakesNoHits() {
        // Cara at y 130 is in the safe zone, so neither hit lands, not even Cara's hit on Dan
        // below.
        run("join Cara", "join Dan", "tp Cara 0 130 0", "attack Dan Cara 5", "attack Cara Dan 5");
        assertTrue(status("Cara").startsWith("health: 20.0,"), status("Cara"));
        assertTrue(status("Dan").startsWith("health: 20.0,"), status("Dan"));
        assertPrinted(run("Dan /stats"), to("Dan", "Hits: 0"));
    }

    @Test
    void godModeTakesNoDamage() {
        run("join Eve", "op Eve", "join Fred", "Eve /godmode", "damage Eve FALL 5", "attack Fred Eve 5");
        assertTrue(status("Eve").startsWith("health: 20.0,"), status("Eve"));
    }

    @Test
    void voidDeathAndPlainDeath() {
        run("join Finn");
        // A VOID death gets its own broadcast and the FALL death gets the plain one; both count,
        // giving Deaths: 2.
        assertEquals(List.of(to("Finn", "You died! + 1 Tod"), "[broadcast] SkyPelrario >> Finn fell off the cliff!"), run("damage Finn VOID 100"));
        assertEquals(List.of(to("Finn", "You died! + 1 Tod"), "[broadcast] SkyPelrario >> Finn died!"), run("damage Finn FALL 100"));
        assertPrinted(run("Finn /stats"), to("Finn", "Deaths: 2"));
    }

    @Test
    void crossingSafeHeightAndSneakingBelow() {
        run("join Gus");
        assertEquals(List.of(to("Gus", "You have entered the safe zone!")), run("move Gus 0 130 0"));
        // Above the safe height two sneaks print nothing; below it, the same two sneaks give a
        // single warning.
        assertEquals(List.of(), run("sneak Gus", "sneak Gus"));
        assertEquals(List.of(to("Gus", "You have entered the PvPZone !")), run("move Gus 0 110 0"));
        assertEquals(List.of(to("Gus", "Attention when you sneak you are more visible for every player!")), run("sneak Gus", "sneak Gus"));
    }

    @Test
    void onlyBuildModeBreaksAndPlaces() {
        // Without build mode both the break and the place are undone, so STONE stays at 5 90 5 and
        // 6 90 6 stays AIR.
        run("join Hal", "op Hal", "setblock 5 90 5 STONE", "give Hal DIRT", "break Hal 5 90 5", "place Hal 6 90 6");
        assertEquals(List.of("STONE", "AIR"), run("block 5 90 5", "block 6 90 6"));
        run("Hal /build", "break Hal 5 90 5", "place Hal 6 90 6");
        assertEquals(List.of("AIR", "DIRT"), run("block 5 90 5", "block 6 90 6"));
    }

    @Test
    void explosionsAreBlocked() {
        run("setblock 9 90 9 STONE", "explode 9 90 9");
        assertEquals(List.of("STONE"), run("block 9 90 9"));
    }

    @Test
    void arrowHitCountsForTheShooter() {
        run("join Ivy", "join Jon", "shoot Ivy Jon 3");
        assertPrinted(run("Ivy /stats"), to("Ivy", "Hits: 1"));
        assertEquals(List.of(to("Jon", "You cannot teleport to the spawn during a fight!")), run("Jon /spawn"));
    }

    @Test
    void chatLineInPluginStyle() {
        run("join Lia");
        // The % sign reaches the chat line unchanged.
        assertEquals(List.of("[chat] Lia >> hello 100% there"), run("chat Lia hello 100% there"));
    }
}
