/*
 * Tests the game-world, spawn, safe-height, push and build commands. Positions, health and
 * velocity are read back with the status verb through assertStatus. Under the default config
 * outworldSpawn is off, so setspawn works only in the world marked as the game world.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.ServerTest;

import org.junit.jupiter.api.Test;

class WorldCommandsTest extends ServerTest {

    @Test
    void setgameworldAllowsSpawnInThatWorld() {
        // Wes stands in the nether. setspawn is refused there until setgameworld makes his current
        // world the game world. The console then names "world" explicitly, and the refusal
        // returns.
        run("join Wes", "op Wes", "tp Wes 5 70 5 world_nether");
        String outside = "[Wes] SkyPelrario >> To set an entry point outside the SkyPvP world, the setting outworldSpawn must be set to true !";
        assertPrinted(run("Wes /setspawn"), outside);
        assertPrinted(run("Wes /setgameworld"), "[Wes] SkyPelrario >> Successfully set the new SkyPvP World!");
        assertNotPrinted(run("Wes /setspawn"), outside);
        assertPrinted(run("/setgameworld world"), "[console] SkyPelrario >> Successfully set the new SkyPvP World!");
        assertPrinted(run("Wes /setspawn"), outside);
        // The console without a world argument is refused.
        assertPrinted(run("/setgameworld"), "[console] SkyPelrario >> The console cannot do this here!");
    }

    @Test
    void spawnTeleportsToSetSpawnUnlessInCombat() {
        run("join Sam", "join Sid", "op Sam", "tp Sam 10 80 10 world");
        assertPrinted(run("Sam /setspawn"), "[Sam] SkyPelrario >> Successfully transfer the entry point to your current position!");
        assertPrinted(run("/setspawn"), "[console] SkyPelrario >> The console cannot do this here!");
        // The attack puts both players in combat, which blocks /spawn for Sid and the console's
        // /spawn Sam. Status confirms that Sid did not move.
        run("tp Sam 0 40 0 world", "tp Sid 0 40 0 world", "attack Sam Sid");
        assertPrinted(run("Sid /spawn"), "[Sid] SkyPelrario >> You cannot teleport to the spawn during a fight!");
        assertPrinted(run("/spawn Sam"), "[console] SkyPelrario >> You cannot teleport him to the spawn during a fight!");
        assertStatus("Sid", "location: world 0.0 40.0 0.0");
        // 200 ticks is 10 seconds at 20 per second, the attackCooldownTime of 10 listed by
        // setupvariables. After that both teleports go to the spawn set at 10 80 10.
        run("wait 200");
        assertPrinted(run("Sid /spawn"), "[Sid] SkyPelrario >> Successfully teleported to spawn!");
        assertStatus("Sid", "location: world 10.0 80.0 10.0");
        assertPrinted(run("/spawn Sam"), "[Sam] SkyPelrario >> You are teleported to spawn by CONSOLE!");
        assertStatus("Sam", "location: world 10.0 80.0 10.0");
        assertPrinted(run("/spawn Zed"), "[console] SkyPelrario >> The Player Zed is not online!");
    }

    @Test
    void setsafeheightMakesASafeZone() {
        // Both stand at y 60. With a safe height of 50, the attack leaves Quo at 20.0 health. At
        // 70 the same attack deals 1 point, leaving 19.0.
        run("join Qin", "join Quo", "tp Qin 0 60 0 world", "tp Quo 0 60 0 world");
        // The reply contains two spaces before the number.
        assertPrinted(run("/setsafeheight 50"), "[console] SkyPelrario >> The safety-level was set to  50!");
        run("attack Qin Quo");
        assertStatus("Quo", "health: 20.0,");
        run("/setsafeheight 70", "attack Qin Quo");
        assertStatus("Quo", "health: 19.0,");
        assertPrinted(run("/setsafeheight abc"), "[console] SkyPelrario >> The input abc is not a valid number!");
    }

    @Test
    void pushSetsVelocity() {
        run("join Pia", "join Pom", "op Pia");
        // A strength of 3 sets the vertical velocity to 3.0. push all without a number uses 1.0.
        // Pom is not opped.
        var out = run("Pia /push Pom 3");
        assertPrinted(out, "[Pia] SkyPelrario >> You have successfully pushed Pom!");
        assertPrinted(out, "[Pom] SkyPelrario >> You were pushed by Pia!");
        assertStatus("Pom", "velocity: 0.0 3.0 0.0");
        assertPrinted(run("Pia /push all"), "[Pia] SkyPelrario >> You have successfully pushed every person!");
        assertStatus("Pom", "velocity: 0.0 1.0 0.0");
        assertPrinted(run("Pom /push"), "[Pom] SkyPelrario >> They have too little authorization, they lack the authentication level: skypelrario.push!");
    }

    @Test
    void buildTogglesAndBuildlistLists() {
        // /build toggles the mode for oneself or a named player, and buildlist shows everyone with
        // it on. Toggling Bea and Bob a second time empties the list.
        run("join Bea", "join Bob", "op Bea");
        assertPrinted(run("Bea /build"), "[Bea] SkyPelrario >> You can build now!");
        var out = run("/build Bob");
        assertPrinted(out, "[console] SkyPelrario >> Bob can now build!");
        assertPrinted(out, "[Bob] SkyPelrario >> You can build now!");
        var list = run("/buildlist");
        assertPrinted(list, "[console] SkyPelrario >> Bea : Active build mode!");
        assertPrinted(list, "[console] SkyPelrario >> Bob : Active build mode!");
        assertPrinted(run("Bob /build"), "[Bob] SkyPelrario >> They have too little authorization, they lack the authentication level: skypelrario.build!");
        run("/build Bob", "Bea /build");
        assertPrinted(run("/buildlist"), "[console] SkyPelrario >> No one has activated the build mode!");
    }
}
