/*
 * Opens a single JDBC connection to MySQL in the constructor, using the host, port, database, user
 * and password from the sql system file, and runs statements on it. If connecting fails, the error
 * message goes to stderr and the connection stays null.
 */
package de.pelrario.skyfruxz.system.configuration;

import de.pelrario.skyfruxz.system.data.SkyFile;
import de.pelrario.skyfruxz.system.data.SystemFiles;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class MySQL {

    private Connection database;

    public MySQL() {
        SkyFile sql = new SystemFiles().sql;

        try {
            database = DriverManager.getConnection("jdbc:mysql://" + sql.getString("sql.host") + ":" + sql.getString("sql.port") + "/" + sql.getString("sql.database"),
                    sql.getString("sql.user"), sql.getString("sql.password"));
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
    }

    public Connection getDatabase() {
        return database;
    }

    public void update(String statement) {
        // try-with-resources closes the Statement after each update. SQL errors print a stack
        // trace and are not passed to the caller.
        try (Statement update = database.createStatement()) {
            update.executeUpdate(statement);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public ResultSet getResult(String query) throws SQLException {
        // The ResultSet goes back to the caller, and an SQLException is thrown on to it.
        return database.createStatement().executeQuery(query);
    }

}
