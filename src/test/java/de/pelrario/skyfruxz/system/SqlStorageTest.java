/*
 * Runs the plugin in SQL mode against a local MariaDB. startServer drops the three plugin tables,
 * recreates messages with one changed message, writes sql.yml for port 3306 and launches. The
 * tests then check that the plugin creates the tables and that stats and economy values set by
 * command appear in the rows keyed by the player's UUID. They also check that a message from the
 * table replaces the built-in text, and that an economy add still works after the player's row is
 * deleted.
 */
package de.pelrario.skyfruxz.system;

import de.pelrario.skyfruxz.ServerTest;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** SQL storage mode against the MariaDB on 127.0.0.1:3306 (root, empty password), database skyfruxz_test. */
class SqlStorageTest extends ServerTest {

    static final String URL = "jdbc:mysql://127.0.0.1:3306/skyfruxz_test";

    /** Writes sql.yml with the given port and use: true, so the plugin starts in SQL mode. */
    static void writeSqlYml(int port) throws Exception {
        // The port is quoted, so the YAML holds it as a string.
        Files.writeString(Path.of("plugins/SkyPelrario/sql.yml"), "sql:\n  host: 127.0.0.1\n  port: '" + port
                + "'\n  database: skyfruxz_test\n  user: root\n  password: ''\n  use: true\n");
    }

    /**
     * Opens a fresh connection and returns the first column of the first row as an int, failing
     * the test when the query gives no row.
     */
    static int queryInt(String sql) throws Exception {
        try (Connection connection = DriverManager.getConnection(URL, "root", ""); ResultSet result = connection.createStatement().executeQuery(sql)) {
            assertTrue(result.next(), "no row for " + sql);
            return result.getInt(1);
        }
    }

    @BeforeAll
    protected static void startServer() throws Exception {
        wipe();
        try (Connection connection = DriverManager.getConnection(URL, "root", ""); Statement statement = connection.createStatement()) {
            // Dropping all three tables means each run starts with no rows from an earlier one.
            // messages is created again right away, so the plugin finds the changed TeamSpeak text
            // when it starts.
            statement.executeUpdate("drop table if exists player_stats, player_economy, messages");
            statement.executeUpdate("create table messages(ID varchar(500) not null, value text)");
            statement.executeUpdate("insert into messages values ('string.command.teamspeak.message', 'Our TeamSpeak lives at ts.example.org')");
        }
        writeSqlYml(3306);
        launch();
    }

    @Test
    void tablesAreMadeAndSqlAnswersConnected() throws Exception {
        assertEquals(3, queryInt("select count(*) from information_schema.tables where table_schema = 'skyfruxz_test'"
                + " and table_name in ('player_stats', 'player_economy', 'messages')"));
        assertPrinted(run("/sql"), "[console] SkyPelrario >> The server is coupled with a MySQL database!");
    }

    @Test
    void statsAndEconomyLiveInTheTables() throws Exception {
        run("join Sara", "quit Sara", "join Sara");
        // This is the name-based UUID of "OfflinePlayer:Sara", built by the same rule the Bukkit
        // stub's getOfflinePlayer uses for an unknown name. The where clause selects the row with
        // that UUID.
        String uuid = " where UUID = '" + UUID.nameUUIDFromBytes("OfflinePlayer:Sara".getBytes(StandardCharsets.UTF_8)) + "'";
        run("/modifyplayer Sara STATISTICS set KILLS 7");
        assertEquals(7, queryInt("select player_kills from player_stats" + uuid));
        assertPrinted(run("/modifyplayer Sara STATISTICS get KILLS"), "[console] SkyPelrario >> The Statistics KILLS of Sara set to 7!");
        run("/modifyplayer Sara ECONOMY add COINS 25");
        assertEquals(25, queryInt("select coins from player_economy" + uuid));
        assertTrue(run("Sara /balance").stream().anyMatch(line -> line.endsWith("Coins: 25")));
    }

    @Test
    void aMessageChangedInTheTableIsTheOneSent() {
        assertPrinted(run("join Tom", "Tom /teamspeak"), "[Tom] SkyPelrario >> Our TeamSpeak lives at ts.example.org");
    }

    @Test
    void aMissingEconomyRowCountsFromZero() throws Exception {
        run("join Ben", "quit Ben", "join Ben");
        String uuid = " where UUID = '" + UUID.nameUUIDFromBytes("OfflinePlayer:Ben".getBytes(StandardCharsets.UTF_8)) + "'";
        // For each field the row is deleted first, so adding 25 must start from zero and leave
        // exactly 25.
        for (String field : new String[] {"COINS", "TOKENS"}) {
            try (Connection connection = DriverManager.getConnection(URL, "root", ""); Statement statement = connection.createStatement()) {
                statement.executeUpdate("delete from player_economy" + uuid);
            }
            run("/modifyplayer Ben ECONOMY add " + field + " 25");
            assertEquals(25, queryInt("select " + field + " from player_economy" + uuid));
        }
    }
}
