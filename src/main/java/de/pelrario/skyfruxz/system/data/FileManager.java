/*
 * Contract for a path-keyed data file: load and save it, write a value, and read values by type.
 */
package de.pelrario.skyfruxz.system.data;

public interface FileManager {

    void loadFile();

    void saveFile();

    void set(String path, Object value);

    Object get(String path);

    String getString(String path);

    Integer getInt(String path);

    Boolean getBoolean(String path);

}
