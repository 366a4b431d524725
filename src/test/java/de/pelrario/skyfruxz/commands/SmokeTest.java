package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.ServerTest;

import org.junit.jupiter.api.Test;

class SmokeTest extends ServerTest {

    @Test
    void heals() {
        assertPrinted(run("join Steve", "op Steve", "Steve /heal"), "[Steve] SkyPelrario >> You have completely healed!");
    }
}
