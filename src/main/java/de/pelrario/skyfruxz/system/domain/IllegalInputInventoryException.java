package de.pelrario.skyfruxz.system.domain;

/**
 * Diese Exception wird gecasted wenn ein IInventory mit HackedInput auftritt.
 */

public class IllegalInputInventoryException extends Exception {

    /**
     * The reason becomes the exception message.
     */
    public IllegalInputInventoryException(String reason) {
        super(reason);
    }

}
