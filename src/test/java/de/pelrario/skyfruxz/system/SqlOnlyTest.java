/*
 * Starts with an unreachable database and onlySQL set, then checks that /version is an unknown
 * command, meaning the plugin's commands are not available.
 */
package de.pelrario.skyfruxz.system;

import de.pelrario.skyfruxz.ServerTest;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** With setup.server.onlySQL true, a database that can't be reached disables the plugin. */
class SqlOnlyTest extends ServerTest {

    @BeforeAll
    protected static void startServer() throws Exception {
        wipe();
        SqlStorageTest.writeSqlYml(1);
        Files.writeString(Path.of("plugins/SkyPelrario/config.yml"), "setup:\n  server:\n    onlySQL: true\n");
        launch();
    }

    @Test
    void disablesThePlugin() {
        assertPrinted(run("/version"), "[console] Unknown command.");
    }
}
