/*
 * String helpers: building slugs, joining arguments, and case-insensitive list lookup.
 */
package de.pelrario.skyfruxz.system.utilitys;

import java.util.Arrays;
import java.util.List;

public class StringUtils {

    public String createSlug(String name) {
        // For example, "Sky Wars!" becomes "sky-wars".
        return name.toLowerCase().replaceAll("[^\\p{L}\\p{N}]+", "-").replaceAll("^-+|-+$", "");
    }

    public String toStringWithoutSelected(String[] args, int start) {
        // For example, {"a","b","c"} with start 1 gives "b c"; a start equal to the length gives
        // "".
        return String.join(" ", Arrays.copyOfRange(args, start, args.length));
    }

    public boolean multiEqualsIgnoreCase(String value, List<String> list) {
        for (String current : list) {
            if (current.equalsIgnoreCase(value)) return true;
        }
        return false;
    }

}
