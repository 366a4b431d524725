package de.pelrario.skyfruxz.system;

import de.pelrario.skyfruxz.ServerTest;

import java.util.List;

import org.junit.jupiter.api.Test;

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
}
