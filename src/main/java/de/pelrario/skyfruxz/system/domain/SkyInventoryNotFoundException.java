package de.pelrario.skyfruxz.system.domain;

/**
 * Diese Exception wird gecasted wenn ein SkyInventory nicht gefunden wurde.
 */

public class SkyInventoryNotFoundException extends Exception {

    /**
     * The reason becomes the exception message.
     */
    public SkyInventoryNotFoundException(String reason) {
        super(reason);
    }

}
