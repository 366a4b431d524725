/*
 * Fixed set of three drop levels with ids 0, 1 and 2; the private constructor stops any others
 * being made.
 */
package de.pelrario.skyfruxz.system.domain.values;

import java.util.ArrayList;

public class SkyDropLevel {

    public static final SkyDropLevel COMMON = new SkyDropLevel(0);
    public static final SkyDropLevel RARE = new SkyDropLevel(1);
    public static final SkyDropLevel LEGENDARY = new SkyDropLevel(2);

    /**
     * Returns a new list in id order on each call, so callers may change it freely.
     */
    public static final ArrayList<SkyDropLevel> values() {
        ArrayList<SkyDropLevel> v = new ArrayList<>();
        v.add(COMMON);
        v.add(RARE);
        v.add(LEGENDARY);
        return v;
    }

    /** Variablen */
    private int id;

    /** Create SkyDropLevel */

    private SkyDropLevel(int id) {
        this.id = id;
    }

    /** Getter & Setter */

    public int getId() {
        return id;
    }

}
