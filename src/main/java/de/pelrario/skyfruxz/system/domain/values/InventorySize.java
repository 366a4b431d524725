/*
 * Slot counts for three-row and six-row chest inventories.
 */
package de.pelrario.skyfruxz.system.domain.values;

public final class InventorySize {

    public static final Integer SMALL = 27;
    public static final Integer LARGE = 54;

}
