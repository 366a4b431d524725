/*
 * Captures System.out while TestRunner.start runs with a null argument, restoring it in finally
 * even if start throws. It then checks that exactly two lines were printed, both dates in
 * java.util.Date's toString layout, with the second date two years and 33 months after the first.
 */
package de.pelrario.skyfruxz.system;

import de.pelrario.skyfruxz.main.TestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TestRunnerTest {

    @Test
    void printsTheDateAndTwoYearsAndThirtyThreeMonthsOn() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(bytes, true));
        try {
            new TestRunner().start(null);
        } finally {
            System.setOut(out);
        }
        DateTimeFormatter format = DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        String[] lines = bytes.toString().trim().split("\\R");
        assertEquals(2, lines.length);
        assertEquals(ZonedDateTime.parse(lines[0], format).plusYears(2).plusMonths(33), ZonedDateTime.parse(lines[1], format));
    }
}
