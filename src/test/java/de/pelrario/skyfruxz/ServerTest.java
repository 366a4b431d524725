package de.pelrario.skyfruxz;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import standin.ConsoleServer;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** The stand-in server with the plugin loaded through plugin.yml and onEnable, one for each test class, in a clean plugins folder. */
public abstract class ServerTest {

    /**
     * Built once per test class, so tests in one class share players, stored files and settings.
     * Their order is not fixed, so a test must not count on a clean state.
     */
    protected static ConsoleServer server;

    @BeforeAll
    protected static void startServer() throws Exception {
        // Wipe runs before launch so onEnable finds no files left by an earlier class. SlipsTest
        // writes its config between these two steps.
        wipe();
        launch();
    }

    /** Removes the plugin's files, so a class starts on a server that never ran. */
    protected static void wipe() {
        delete(new File("plugins"));
        // Recreated empty so a test can put files into the plugin folder before the plugin reads
        // them.
        new File("plugins/SkyPelrario").mkdirs();
    }

    protected static void launch() {
        server = new ConsoleServer();
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    /** Runs console lines as they would be typed and returns what they printed. */
    protected static List<String> run(String... lines) {
        List<String> out = new ArrayList<>();
        for (String line : lines) {
            // Output is kept in command order. One line may print several lines or none.
            out.addAll(server.run(line));
        }
        return out;
    }

    /** A chat message to a player, as the console prints it. */
    protected static String to(String who, String text) {
        return "[" + who + "] SkyPelrario >> " + text;
    }

    protected static void assertStatus(String name, String part) {
        String status = run("status " + name).get(0);
        assertTrue(status.contains(part), "expected '" + part + "' in " + status);
    }

    protected static void assertPrinted(List<String> out, String expected) {
        assertTrue(out.contains(expected), "expected '" + expected + "' in " + out);
    }

    protected static void assertNotPrinted(List<String> out, String unexpected) {
        assertTrue(!out.contains(unexpected), "did not expect '" + unexpected + "' in " + out);
    }

    /**
     * Children are deleted first, because File.delete fails on a non-empty folder. listFiles
     * returns null for a plain file or a missing path, which ends the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
