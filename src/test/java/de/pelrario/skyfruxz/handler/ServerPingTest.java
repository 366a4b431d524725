/*
 * With the default config, a ping reports the plugin's default MOTD and 20 max players.
 */
package de.pelrario.skyfruxz.handler;

import de.pelrario.skyfruxz.ServerTest;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ServerPingTest extends ServerTest {

    @Test
    void answersTheDefaultMotd() {
        assertEquals(List.of("motd: >> A Server using SkyPelrario!", "max players: 20"), run("ping"));
    }
}
