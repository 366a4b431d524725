/*
 * Moves the server clock forward with wait and checks the repeating tasks: the combat countdown on
 * the action bar, glowing for players who sneak below the safe height, removal of entities below y
 * 2, and the scoreboard refresh.
 */
package de.pelrario.skyfruxz.system;

import de.pelrario.skyfruxz.ServerTest;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class SchedulerTest extends ServerTest {

    @Test
    void countsDownTheCombatTime() {
        run("join Anna", "join Bert");
        // Twenty waits into combat the bar shows 9 seconds left, and 180 more ends it, which
        // matches a combat time of 200 waits.
        assertPrinted(run("attack Anna Bert", "wait 20"), "[Anna actionbar] You are still 9 seconds with Bert in combat!");
        assertPrinted(run("wait 180"), "[Bert actionbar] You are now no longer in combat!");
    }

    @Test
    void sneakersBelowTheSafeHeightGlow() {
        run("join Cleo", "sneak Cleo");
        assertTrue(run("wait 20", "status Cleo").get(0).endsWith("glowing: true"));
        assertTrue(run("tp Cleo 0 130 0", "wait 20", "status Cleo").get(0).endsWith("glowing: false"));
    }

    @Test
    void removesEntitiesThatFellBelowTwo() {
        run("spawnentity PIG 7 1 7", "spawnentity PIG 7 3 7", "wait 25");
        List<String> out = run("entities");
        assertTrue(out.stream().noneMatch(line -> line.endsWith("PIG at world 7.0 1.0 7.0")), out.toString());
        assertTrue(out.stream().anyMatch(line -> line.endsWith("PIG at world 7.0 3.0 7.0")), out.toString());
    }

    @Test
    void refreshesTheScoreboard() {
        run("join Dora", "join Emil", "attack Dora Emil");
        assertPrinted(run("board Dora"), "Hits: 1");
        // The second hit does not show on the board right away; it appears only after wait 400 has
        // let a refresh run.
        assertPrinted(run("attack Dora Emil", "board Dora"), "Hits: 1");
        assertPrinted(run("wait 400", "board Dora"), "Hits: 2");
    }
}
