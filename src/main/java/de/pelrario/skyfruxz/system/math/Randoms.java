/*
 * Picks one random int between min and max, both inclusive, at construction; getResult returns
 * that same value.
 */
package de.pelrario.skyfruxz.system.math;

import java.util.concurrent.ThreadLocalRandom;

public class Randoms {

    private int result;

    public Randoms(int min, int max) {
        result = ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    public int getResult() {
        return result;
    }

}
