package app.util;

import java.util.Random;

/**
 * The random numbers of a layout run; a seeded source repeats its sequence.
 */
public class RandomSource extends Random {

    public RandomSource() {
        super();
    }

    public RandomSource(long seed) {
        super(seed);
    }
}
