/*
 * Starts with an ad cooldown of 2 and checks that over wait 160 the three ads are broadcast in
 * turn, wrapping back to the first.
 */
package de.pelrario.skyfruxz.system;

import de.pelrario.skyfruxz.ServerTest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ChatAdsTest extends ServerTest {

    @BeforeAll
    protected static void startServer() throws Exception {
        wipe();
        Files.writeString(Path.of("plugins/SkyPelrario/config.yml"), "setup:\n  system:\n    chat:\n      ads:\n        cooldown: 2\n");
        launch();
    }

    @Test
    void broadcastsTheAdsInTurn() {
        assertEquals(List.of("[broadcast] SkyPelrario >> Ad 1", "[broadcast] SkyPelrario >> Ad 2", "[broadcast] SkyPelrario >> Ad 3", "[broadcast] SkyPelrario >> Ad 1"), run("wait 160"));
    }
}
