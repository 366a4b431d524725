/*
 * Groups the four plugin data files; each new instance constructs, and so loads, all four.
 */
package de.pelrario.skyfruxz.system.data;

public class SystemFiles {

    /** Variablen */
    public SkyFile config = new SkyFile("config.yml");
    public SkyFile stats = new SkyFile("stats.sff");
    public SkyFile eco = new SkyFile("eco.sff");
    public SkyFile sql = new SkyFile("sql.yml");

}
