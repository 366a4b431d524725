package de.pelrario.skyfruxz.system.data;

public interface FileManager {

    void loadFile();

    void saveFile();

    void set(String file, Object v);

    Object get(String path);

    String getString(String path);

    Integer getInt(String path);

    Boolean getBoolean(String path);

}
