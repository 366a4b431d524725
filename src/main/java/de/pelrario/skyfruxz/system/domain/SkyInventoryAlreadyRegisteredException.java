package de.pelrario.skyfruxz.system.domain;

/**
 * Diese Exception wird gecasted wenn ein SkyInventory registriert wurde.
 */

public class SkyInventoryAlreadyRegisteredException extends Exception {

    /**
     * The reason becomes the exception message.
     */
    public SkyInventoryAlreadyRegisteredException(String reason) {
        super(reason);
    }

}
