/*
 * Tests /kill together with /godmode and /excludefromkill, checking who dies and who is spared
 * through broadcast death lines and per-player messages. P is the shared chat tag.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.ServerTest;

import java.util.List;

import org.junit.jupiter.api.Test;

class KillCommandsTest extends ServerTest {

    private static final String P = "SkyPelrario >> ";

    @Test
    void kill() {
        // Quin is not opped and is refused. Olga kills Quin, then herself with no argument, then
        // targets Zed, who never joined.
        List<String> out = run("join Olga", "join Quin", "op Olga", "Quin /kill Olga", "Olga /kill Quin", "Olga /kill", "Olga /kill Zed");
        assertPrinted(out, "[Quin] " + P + "They have too little authorization, they lack the authentication level: skypelrario.kill!");
        assertPrinted(out, "[broadcast] " + P + "Quin died!");
        assertPrinted(out, "[Quin] " + P + "You were killed by Olga!");
        assertPrinted(out, "[broadcast] " + P + "Olga died!");
        assertPrinted(out, "[Olga] " + P + "You have successfully killed yourself!");
        assertPrinted(out, "[Olga] " + P + "The Player Zed is not online!");
    }

    @Test
    void godModeAndExcludedLive() {
        // Ed has joined only once, so excludefromkill reports him as never online. Vic stays
        // unprotected as a control.
        List<String> out = run("join Gina", "join Gus", "join Ed", "join Vic", "op Gina", "Gina /godmode Gus", "Gina /excludefromkill Ed");
        assertPrinted(out, "[Gus] " + P + "Your God mode has been activated!");
        assertPrinted(out, "[Gina] " + P + "The God mode of Gus has been activated!");
        assertPrinted(out, "[Gina] " + P + "The Player Ed was never online!");
        // After Ed quits and rejoins he can be excluded. Killing Gus or Ed by name prints "cannot
        // be killed". Kill all then broadcasts Vic's death, but sends no death or victim line for
        // Gus or Ed.
        out = run("quit Ed", "join Ed", "Gina /excludefromkill Ed", "Gina /kill Gus", "Gina /kill Ed", "Gina /kill all");
        assertPrinted(out, "[Gina] " + P + "Successful the player Ed added!");
        assertPrinted(out, "[Gina] " + P + "This player cannot be killed!");
        assertPrinted(out, "[broadcast] " + P + "Vic died!");
        assertNotPrinted(out, "[broadcast] " + P + "Gus died!");
        assertNotPrinted(out, "[broadcast] " + P + "Ed died!");
        assertNotPrinted(out, "[Gus] " + P + "You were killed by Gina!");
        assertNotPrinted(out, "[Ed] " + P + "You were killed by Gina!");
        // Running both toggles a second time turns them off, so the next kill all takes Gus and Ed
        // as well.
        out = run("Gina /godmode Gus", "Gina /excludefromkill Ed", "Gina /kill all");
        assertPrinted(out, "[Gina] " + P + "The God mode of Gus has been disabled!");
        assertPrinted(out, "[Gina] " + P + "Successful the player Ed removed!");
        assertPrinted(out, "[broadcast] " + P + "Gus died!");
        assertPrinted(out, "[broadcast] " + P + "Ed died!");
    }
}
