/*
 * Backs FileManager with a Bukkit YamlConfiguration stored under plugins/SkyPelrario. Every getter
 * and set reloads the file from disk first, and set saves right after, so the file on disk is read
 * on each access rather than kept only in memory.
 */
package de.pelrario.skyfruxz.system.data;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class SkyFile implements FileManager {

    /** Variablen */
    private File file;
    private YamlConfiguration loader;
    private boolean unreadable;

    /** Create File */

    public SkyFile(String filePath) {
        // filePath is relative to the plugin folder, e.g. "config.yml" becomes
        // plugins/SkyPelrario/config.yml.
        file = new File("plugins/SkyPelrario", filePath);
        loader = YamlConfiguration.loadConfiguration(file);
    }

    /** File Actions */

    public void loadFile() {
        unreadable = false;
        try {
            loader.load(file);
        } catch (FileNotFoundException e) {
            // A missing file is created holding one marker key, so later loads find it.
            loader.set("installed", true);
            saveFile();
        } catch (IOException | InvalidConfigurationException ee) {
            // The flag stays set until the next loadFile succeeds, which blocks saves in between.
            unreadable = true;
            ee.printStackTrace();
        }
    }

    public void saveFile() {
        // A file that could not be read is not written over
        if (unreadable) return;
        try {
            loader.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void set(String path, Object value) {
        // Reload first so the write lands on the current disk contents rather than a stale copy.
        loadFile();
        loader.set(path, value);
        saveFile();
    }

    public Object get(String path) {
        loadFile();
        return loader.get(path);
    }

    public String getString(String path) {
        loadFile();
        return loader.getString(path);
    }

    public Integer getInt(String path) {
        loadFile();
        return loader.getInt(path);
    }

    public Boolean getBoolean(String path) {
        loadFile();
        return loader.getBoolean(path);
    }

    /** Getter & Setter */

    public File getFile() {
        return file;
    }

    public YamlConfiguration getLoader() {
        return loader;
    }

}
