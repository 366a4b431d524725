/*
 * Starts the server with a config that turns on maintenance mode and sets 50 max players, then
 * checks that a ping reports the maintenance MOTD and that limit.
 */
package de.pelrario.skyfruxz.handler;

import de.pelrario.skyfruxz.ServerTest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class MaintenancePingTest extends ServerTest {

    @BeforeAll
    protected static void startServer() throws Exception {
        wipe();
        // The file is written between wipe and launch, so the plugin starts with it.
        Files.writeString(Path.of("plugins/SkyPelrario/config.yml"), "setup:\n  server:\n    maintainceMode: true\n    maxPlayers: 50\n");
        launch();
    }

    @Test
    void answersTheMaintenanceMotd() {
        assertEquals(List.of("motd: >> We are currently in maintenance!", "max players: 50"), run("ping"));
    }
}
