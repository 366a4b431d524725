/*
 * Runs against a config that enables outworldSpawn and places the spawn in world_nether, then
 * checks message texts and spawn behaviour under that setting. Most tests compare whole output
 * lists built with to().
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.ServerTest;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SlipsTest extends ServerTest {

    /**
     * Replaces ServerTest's startServer, so JUnit runs only this one. The steps must run in order:
     * wipe, then write the config, then launch. Writing before wipe would delete the file, and
     * writing after launch would be too late for onEnable to read it.
     */
    @BeforeAll
    protected static void startServer() throws IOException {
        wipe();
        // x is written as the integer 1 while y and z are doubles; the join check later reads it
        // back as 1.0.
        Files.writeString(Path.of("plugins/SkyPelrario/config.yml"), "setup:\n  server:\n    outworldSpawn: true\n"
                + "  system:\n    spawn:\n      world: world_nether\n      x: 1\n      y: 70.0\n      z: 2.0\n");
        launch();
    }

    @Test
    void wrongUsageAndPermissionTextsAreFilledIn() {
        run("join Otto", "op Otto", "join Pia");
        // Each command given too many arguments prints its own usage text, with the optional
        // player shown in brackets.
        assertEquals(List.of(to("Otto", "Please use /build [player]!"), to("Otto", "Please use /clear [player]!"), to("Otto", "Please use /fly [player]!"),
                to("Otto", "Please use /setspawn!")), run("Otto /build a b", "Otto /clear a b", "Otto /fly a b", "Otto /setspawn x"));
        assertEquals(List.of(to("Pia", "They have too little authorization, they lack the authentication level: skypelrario.setspawn!")), run("Pia /setspawn"));
    }

    @Test
    void removedLootNamesItsId() {
        run("join Rolf", "op Rolf", "give Rolf DIAMOND", "Rolf /droploot addLoot");
        // The console may remove loot too, and the reply names the removed ID.
        assertEquals(List.of(to("console", "Successfully removed the loot with the ID 0!")), run("/droploot removeLoot 0"));
    }

    @Test
    void kitTextsFitTheirCase() {
        // "Box" gets the slug box and the permission Kit.box. Tara is not opped, so an unknown
        // slug and a known one she may not use give different texts.
        run("join Sven", "op Sven", "give Sven DIRT", "Sven /setkit Box", "join Tara");
        assertEquals(List.of(to("Tara", "A kit which has the Slug nothing could not be rounded!")), run("Tara /kit nothing"));
        assertEquals(List.of(to("Tara", "The Kit Box requires the permission Kit.box!")), run("Tara /kit box"));
    }

    @Test
    void skullRefusesTheConsole() {
        assertEquals(List.of(to("console", "The console cannot do this here!")), run("/skull Steve"));
    }

    @Test
    void setupVariablesAreListed() {
        List<String> out = run("/setupvariables");
        // Values print as "path = value". safeHeight is absent from the written file but still
        // lists as 120.
        assertPrinted(out, to("console", "setup.server.outworldSpawn = true"));
        assertPrinted(out, to("console", "setup.system.safeHeight = 120"));
    }

    @Test
    void killSparesExcludedAndGodMode() {
        // Uwe rejoins so that he can be excluded. Vera gets god mode. Both kill attempts print the
        // same refusal to the console.
        run("join Uwe", "quit Uwe", "join Uwe", "join Vera", "/excludefromkill Uwe", "/godmode Vera");
        assertEquals(List.of(to("console", "This player cannot be killed!"), to("console", "This player cannot be killed!")), run("/kill Uwe", "/kill Vera"));
    }

    @Test
    void answerWithNobodyToAnswer() {
        run("join Walt");
        assertEquals(List.of(to("Walt", "You have not received a message to which you could reply!")), run("Walt /answer hi"));
    }

    @Test
    void spawnOutsideTheGameWorld() {
        run("join Xena", "op Xena");
        // With outworldSpawn on, Xena is placed at the configured nether spawn on join; the x of 1
        // shows as 1.0.
        assertTrue(run("status Xena").get(0).contains("location: world_nether 1.0 70.0 2.0"), run("status Xena").get(0));
        // setspawn in the nether is accepted because outworldSpawn is true. After a jump into the
        // overworld, /spawn brings Xena back to 3.0 75.0 4.0.
        run("tp Xena 3 75 4", "Xena /setspawn", "tp Xena 0 100 0 world", "Xena /spawn");
        assertTrue(run("status Xena").get(0).contains("location: world_nether 3.0 75.0 4.0"), run("status Xena").get(0));
    }
}
