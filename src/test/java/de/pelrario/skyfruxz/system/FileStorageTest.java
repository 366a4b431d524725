/*
 * Checks file storage. A kit, a drop location and a kill count set before server.stop and launch
 * must still be reported afterwards. A config.yml that fails to parse must be left as it was when
 * a command tries to change it.
 */
package de.pelrario.skyfruxz.system;

import de.pelrario.skyfruxz.ServerTest;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class FileStorageTest extends ServerTest {

    @Test
    void kitDropLocationAndStatSurviveARestart() {
        run("join Anna", "quit Anna", "join Anna", "op Anna", "give Anna DIAMOND", "Anna /setkit Starter", "tp Anna 7 100 7", "Anna /droplocations addLocation", "/modifyplayer Anna STATISTICS set KILLS 5");
        server.stop();
        launch();
        List<String> out = run("/listkits", "/droplocations listLocations", "/stats Anna");
        assertPrinted(out, "[console] SkyPelrario >> Starter: starter");
        assertPrinted(out, "[console] SkyPelrario >> ID: 0 | X: 7.0 Y: 100.0 Z: 7.0");
        assertPrinted(out, "[console] SkyPelrario >> Kills: 5");
    }

    @Test
    void aConfigThatCannotBeReadIsNotWrittenOver() throws IOException {
        Path config = Path.of("plugins/SkyPelrario/config.yml");
        // The readable text is kept and written back at the end, so the server's config is as it
        // was for any later test.
        String readable = Files.readString(config);
        // The unclosed bracket makes this YAML unreadable, which is the case under test.
        Files.writeString(config, "setup:\n  system:\n    safeHeight: 90\n  ads: [\n");
        run("/setsafeheight 50");
        assertEquals("setup:\n  system:\n    safeHeight: 90\n  ads: [\n", Files.readString(config));
        Files.writeString(config, readable);
    }
}
