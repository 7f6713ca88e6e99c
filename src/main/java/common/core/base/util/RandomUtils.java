package common.core.base.util;

import java.util.Random;

/**
 * Random whole numbers in a closed range.
 */
public final class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /** A number from min to max, both included. */
    public static int randomBetween(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static int randomInt(int min, int max) {
        return randomBetween(min, max);
    }
}
