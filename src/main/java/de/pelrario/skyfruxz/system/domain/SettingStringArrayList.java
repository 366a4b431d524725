/*
 * Keeps a cached string list for one Settings entry and pushes every add or remove back to that
 * entry.
 */
package de.pelrario.skyfruxz.system.domain;

import de.pelrario.skyfruxz.system.configuration.Settings;

import java.util.ArrayList;

public class SettingStringArrayList {

    /** Variablen */
    private ArrayList<String> value;
    private Settings setting;

    /** Create SettingStringArrayList */

    public SettingStringArrayList(Settings settings) {
        value = settings.getStringArraylist();
        setting = settings;
    }

    public void add(String v) {
        // Changes go into a copy, so the list first obtained from the Settings is never mutated;
        // the copy goes to setValue and then becomes the cache.
        ArrayList<String> arrayList = new ArrayList<>(value);
        arrayList.add(v);
        setting.setValue(arrayList);
        value = arrayList;
    }

    public void remove(String v) {
        ArrayList<String> arrayList = new ArrayList<>(value);
        // Removes only the first match; an absent string changes nothing but is still written
        // back.
        arrayList.remove(v);
        setting.setValue(arrayList);
        value = arrayList;
    }

    public boolean contains(String v) {
        return value.contains(v);
    }

    public String get(int index) {
        return value.get(index);
    }

    /** Getter & Setter */

    public ArrayList<String> getValue() {
        return value;
    }

    /**
     * Replaces only the cache; the Settings entry keeps its old list.
     */
    public void setValue(ArrayList<String> value) {
        this.value = value;
    }

    public Settings getSetting() {
        return setting;
    }

    public void setSetting(Settings setting) {
        this.setting = setting;
    }
}
