package geometry.curve;

import geom.PageSource;

import pages.PageCallback;

/**
 * Encapsulates numeric limits used by the curve geometry calculations.
 */
public abstract class Limits {

    /**
     * Tolerance used by {@link #approxEquals}.
     */
    public static float epsilon() {
        return 0.01f;
    }

    /**
     * Stand-in for an unbounded length.
     */
    public static float infinity() {
        return 1000000.0f;
    }

    /**
     * Largest coordinate value used.
     */
    public static float maxCoordinate() {
        return 32760.0f;
    }

    /**
     * Passes an entry sized to {@link #maxCoordinate()} by {@link #infinity()}
     * to the callback and returns a {@link Range} up to the width of the result.
     *
     * @param indexSource the {@link PageCallback} that processes the entry
     * @return an empty {@link Range} if the result has status 3, otherwise a
     * {@link Range} from 0 to the resulting width
     */
    public static Range solveRange(final PageCallback indexSource) {
        final PageSource source = new PageSource(maxCoordinate(), infinity());
        final model2.PageEntry entry = new model2.PageEntry(new model2.PageRef(1, source));
        final model2.BasePage scel = indexSource.process(entry);
        // Status 3 yields the no-arg Range, where both bases and the offset are 0.
        if (scel.getStatus() == 3) {
            return new Range();
        }
        // Only the width of the result box is used, and the offset stays 0.
        return new Range(0.0f, scel.getArea().getBox().getWidth(), 0.0f);
    }

    /**
     * Returns  true if both values are approximately equal.
     *
     * @param x first value.
     * @param y second value.
     * @return  true if both values are approximately equal, otherwise false.
     */
    public static boolean approxEquals(final double x, final double y) {
        // Strict comparison against a float widened to double, so a difference of exactly
        // epsilon() does not count as equal.
        return Math.abs(x - y) < epsilon();
    }

}
