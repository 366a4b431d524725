/*
 * Starts the plugin with sql.yml pointing at port 1, then checks that /sql reports no database and
 * that a stat set by command is written to stats.sff.
 */
package de.pelrario.skyfruxz.system;

import de.pelrario.skyfruxz.ServerTest;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** A database that can't be reached (nothing listens on port 1): the plugin stores in files. */
class SqlFallbackTest extends ServerTest {

    @BeforeAll
    protected static void startServer() throws Exception {
        wipe();
        SqlStorageTest.writeSqlYml(1);
        launch();
    }

    @Test
    void endsInFileMode() throws Exception {
        assertPrinted(run("/sql"), "[console] SkyPelrario >> The server is not coupled with a MySQL database!");
        run("join Finn", "quit Finn", "join Finn", "/modifyplayer Finn STATISTICS set HITS 4");
        assertTrue(Files.readString(Path.of("plugins/SkyPelrario/stats.sff")).contains("hits: 4"));
    }
}
