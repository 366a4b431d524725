package de.pelrario.skyfruxz.system.domain;

/**
 * Diese Exception wird gecasted wenn ein Spieler zum erstellen einer SkyInventory
 * Reihe oder Blatt nicht gefunden wurde.
 */

public class SkyInventoryPlayerNotFoundException extends Exception {

    /**
     * The reason becomes the exception message.
     */
    public SkyInventoryPlayerNotFoundException(String reason) {
        super(reason);
    }

}
