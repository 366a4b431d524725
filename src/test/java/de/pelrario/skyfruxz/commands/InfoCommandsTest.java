/*
 * Checks the informational and admin commands through console lines on the class-wide server:
 * credits, setup variables, stats, player-data editing, plugin listing, broadcast and clearlag.
 * The output prefix names the receiver: [name] for a player, [console] for the console and
 * [broadcast] for everyone. Some tests also advance server time with the wait verb, counted in
 * ticks.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.ServerTest;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InfoCommandsTest extends ServerTest {

    @Test
    void skyfruxzShowsCredits() {
        run("join Cra");
        // The credits line carries no SkyPelrario tag, unlike the other replies, and both a player
        // and the console may run the command.
        assertPrinted(run("Cra /skyfruxz"), "[Cra] >> SkyPelrario developed by Robin Example (robinexample)!");
        assertPrinted(run("/skyfruxz"), "[console] >> SkyPelrario developed by Robin Example (robinexample)!");
    }

    @Test
    void setupvariablesListsSettings() {
        run("join Vic");
        // Vic is never opped and is refused the permission node, while the console gets the full
        // list, whose first line must be the header.
        assertPrinted(run("Vic /setupvariables"), "[Vic] SkyPelrario >> They have too little authorization, they lack the authentication level: skypelrario.setupvariables!");
        var out = run("/setupvariables");
        assertEquals("[console] SkyPelrario >> ---------- Setup-Variables ----------", out.get(0));
        assertPrinted(out, "[console] SkyPelrario >> setup.system.attackCooldownTime = 10");
        assertPrinted(out, "[console] SkyPelrario >> setup.system.gameWorld = world");
    }

    @Test
    void statsShowsKillsHitsDeaths() {
        // A single 20-damage attack makes Tim's death count 1, and Tom gets one kill and one hit.
        run("join Tom", "join Tim", "attack Tom Tim 20");
        var own = run("Tom /stats");
        assertPrinted(own, "[Tom] SkyPelrario >> Kills: 1");
        assertPrinted(own, "[Tom] SkyPelrario >> Hits: 1");
        var other = run("Tom /stats Tim");
        assertPrinted(other, "[Tom] SkyPelrario >> ---------- Tims Stats ----------");
        assertPrinted(other, "[Tom] SkyPelrario >> Deaths: 1");
        assertPrinted(run("/stats"), "[console] SkyPelrario >> The console cannot do this here!");
    }

    @Test
    void modifyplayerSetsAndAdds() {
        // Max joins, quits and rejoins before modifyplayer; the balance test shows that a player
        // who has only joined once is reported as never online.
        run("join Max", "quit Max", "join Max");
        assertPrinted(run("/modifyplayer Max STATISTICS set KILLS 5"), "[console] SkyPelrario >> The Statistics KILLS of Max set to 5!");
        assertPrinted(run("/modifyplayer Max STATISTICS get KILLS"), "[console] SkyPelrario >> The Statistics KILLS of Max set to 5!");
        // COINS gets 7 added twice, so the value goes 0 → 7 → 14. A non-numeric amount is refused.
        run("/modifyplayer Max ECONOMY add COINS 7");
        assertPrinted(run("/modifyplayer Max ECONOMY add COINS 7"), "[console] SkyPelrario >> The Statistics COINS of Max set to 14!");
        assertPrinted(run("/modifyplayer Max ECONOMY get COINS"), "[console] SkyPelrario >> The Statistics COINS of Max set to 14!");
        assertPrinted(run("/modifyplayer Max ECONOMY add COINS x"), "[console] SkyPelrario >> The input x is not a valid number!");
    }

    @Test
    void pluginsListsAndDescribes() {
        // The list shows "name : version". The details show the version and the authors as a list,
        // and "Not specified!" when there is no website. An unknown plugin name is reported as not
        // found.
        assertPrinted(run("/plugins"), "[console] SkyPelrario >> SkyPelrario : 1.0");
        var out = run("/plugins SkyPelrario");
        assertPrinted(out, "[console] SkyPelrario >> Version: 1.0");
        assertPrinted(out, "[console] SkyPelrario >> Ersteller: [robinexample]");
        assertPrinted(out, "[console] SkyPelrario >> Website: Not specified!");
        assertPrinted(run("/plugins Foo"), "[console] SkyPelrario >> Plugin Foo could not be found!");
    }

    @Test
    void broadcastSendsToAll() {
        // The message is echoed with a trailing space. With no text the usage line is printed.
        assertPrinted(run("/broadcast hello world"), "[broadcast] SkyPelrario >> Broadcast > hello world ");
        assertPrinted(run("/broadcast"), "[console] SkyPelrario >> Please use /broadcast <message>!");
    }

    @Test
    void clearlagRemovesDroppedItemsAfter100Ticks() {
        // Killing Cle in the void drops his two stacks, 5 diamonds and 3 stone, as two item
        // entities.
        run("join Cle", "give Cle DIAMOND 5", "give Cle STONE 3", "damage Cle VOID 30");
        var out = run("/clearlag");
        assertPrinted(out, "[console] SkyPelrario >> The ClearLag is executed!");
        assertPrinted(out, "[broadcast] SkyPelrario >> Heads up! In 5 seconds all items lying on the floor will be removed!");
        // The warning says 5 seconds, 100 ticks at 20 per second. After 99 ticks both drops still
        // lie on the ground.
        assertEquals(2, run("wait 99", "entities").stream().filter(line -> line.contains("DROPPED_ITEM")).count());
        // The 100th tick removes them, and the broadcast counts items by stack amount, 5 + 3 = 8,
        // not the 2 entities.
        assertPrinted(run("wait 1"), "[broadcast] SkyPelrario >> All items lying on the floor have been removed! These were 8 Items!");
        assertTrue(run("entities").stream().noneMatch(line -> line.contains("DROPPED_ITEM")));
        // Any argument makes clearlag print its usage instead of running.
        assertPrinted(run("/clearlag x"), "[console] SkyPelrario >> Please use /clearlag!");
    }
}
