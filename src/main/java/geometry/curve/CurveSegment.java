package geometry.curve;

import geom.PageSource;

/**
 * Range of a curve over an interval, together with the interval's bounds and
 * the x values at those bounds.
 */
public class CurveSegment extends Range {
    /**
     * Lower bound
     */
    public double lowerBound;

    /**
     * Upper bound
     */
    public double upperBound;

    /**
     * X value at the lower bound
     */
    public double lowerY;

    /**
     * X value at the upper bound
     */
    public double upperY;

    public CurveSegment(double lowerY, double upperY, double lowerBound, double upperBound, double lowerX,
                        double upperX) {
        // The Range bases take the y values narrowed to float, with offset 0. The lowerY and
        // upperY fields get the lowerX and upperX arguments.
        super((float) lowerY, (float) upperY, 0F);
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.lowerY = lowerX;
        this.upperY = upperX;
    }

    /**
     * @return the lower bound.
     */
    public double getLowerBound() {
        return lowerBound;
    }

    /**
     * @return the x value at the lower bound.
     */
    public double getLowerY() {
        return lowerY;
    }

    /**
     * @return the upper bound.
     */
    public double getUpperBound() {
        return upperBound;
    }

    /**
     * @return the x value at the upper bound.
     */
    public double getUpperY() {
        return upperY;
    }

    /**
     * Length of a box of the given size rotated by <code>theta</code>:
     * width |cos(&theta;)| + height |sin(&theta;)|, each factor snapped to 0
     * or 1 when close to it.
     *
     * @param source the box size.
     * @param theta  rotation in radians.
     * @return the projected length.
     */
    public static double projectedLength(final PageSource source, final double theta) {
        // A 100 by 50 box at π/4 gives 70.71 + 35.36 = 106.07. At π/2 the cosine snaps to 0 and
        // the sine to 1, giving 50.
        return source.getWidth() * clampedCos(theta) + source.getHeight() * clampedSin(theta);
    }

    public static double clampToUnit(double value) {
        if (Limits.approxEquals(value, 0.0)) return 0.0;
        if (Limits.approxEquals(value, 1.0)) return 1.0;
        return value;
    }

    public static double clampedCos(double value) {
        return clampToUnit(Math.abs(Math.cos(value)));
    }

    public static double clampedSin(double value) {
        return clampToUnit(Math.abs(Math.sin(value)));
    }

    public static double sinMagnitude(double value) {
        return clampedSin(value);
    }

    public static double cosMagnitude(double value) {
        return clampedCos(value);
    }

    public static CurveSegment fromRange(double x, double y, Range bounds) {
        Params p = new Params(x, y);
        return clipToInterval(p, bounds.getClampedLower(), bounds.getClampedUpper());
    }

    public static CurveSegment intersectRange(double x, double y, Range bounds, double overlap) {
        Params p = new Params(x, y);
        Params.RootPair roots = p.rootsAt(overlap);
        if (roots == null) return null;
        double startOverlap = Math.max(bounds.getClampedLower(), roots.getFirst());
        double endOverlap = Math.min(bounds.getClampedUpper(), roots.getSecond());
        // When the bounds and the roots do not overlap, this returns a zero-length segment at
        // startOverlap.
        if (endOverlap < startOverlap) {
            double startOverlapY = p.yAt(startOverlap);
            double startOverlapX = p.xAt(startOverlap);
            return new CurveSegment(startOverlapY, startOverlapY, startOverlap, startOverlap, startOverlapX, startOverlapX);
        }
        return clipToInterval(p, startOverlap, endOverlap);
    }

    public static CurveSegment clipToInterval(Params p, double lo, double hi) {
        // For positive arguments and positive offset*coefX, yAt is convex with its minimum here. A
        // coefY of 0 makes this Infinity, or NaN when offset*coefX is 0 or below. NaN fails both
        // tests and takes the last branch.
        double inflection = p.turningPoint();
        double start;
        double end;
        // Under that convexity, end gets the argument of the smallest y and start that of the
        // largest.
        if (inflection < lo) {
            start = hi;
            end = lo;
        } else if (inflection > hi) {
            start = lo;
            end = hi;
        } else {
            // With angle π/4, offset 2 and interval 1 to 3, the turning point is 1.414 with y 2.
            // yAt(3) = 2.593 beats yAt(1) = 2.121, so start is 3.
            end = inflection;
            start = p.yAt(hi) > p.yAt(lo) ? hi : lo;
        }
        return new CurveSegment(p.yAt(end), p.yAt(start), end, start, p.xAt(end), p.xAt(start));
    }

    public static class Params {

        /**
         * x factor coefficient.
         */
        public double coefX;

        /**
         * y factor coefficient.
         */
        public double coefY;

        /**
         * Constant term used in the curve calculations.
         */
        public double offset;

        /**
         * Creates an instance whose coefficients are the snapped sine and
         * cosine magnitudes of the given angle.
         *
         * @param x angle in radians.
         * @param y constant term.
         */
        public Params(double x, double y) {
            super();
            coefX = sinMagnitude(x);
            coefY = cosMagnitude(x);
            offset = y;
        }

        /**
         * Returns coefX * a + offset * coefY / a.
         */
        public double xAt(double a) {
            return coefX * a + offset * coefY / a;
        }

        /**
         * Returns coefY * a + offset * coefX / a.
         */
        public double yAt(double a) {
            return coefY * a + offset * coefX / a;
        }

        /**
         * Argument at which {@link #yAt} has its turning point.
         */
        public double turningPoint() {
            return Math.sqrt(offset * coefX / coefY);
        }

        /**
         * Returns the interval of arguments for which {@link #yAt} does not
         * exceed the given value, or null if there is none.
         */
        public Params.RootPair rootsAt(double a) {
            final double lower;
            final double upper;
            // With coefY 0, yAt is offset*coefX/a, so the bound holds from that quotient upwards,
            // capped at maxCoordinate(). coefX and coefY are never both 0, since one magnitude is
            // at least 0.707.
            if (coefY == 0.0) {
                lower = offset * coefX / a;
                upper = Limits.maxCoordinate();
            } else if (coefX == 0.0) {
                lower = 0.0;
                upper = a / coefY;
            } else {
                // Discriminant of coefY*a² - value*a + offset*coefX = 0, which comes from
                // multiplying the inequality by a > 0. A negative value means no real roots.
                double scaledRoot = a * a - offset * 4.0 * coefX * coefY;
                if (scaledRoot < 0.0) return null;
                lower = (a - Math.sqrt(scaledRoot)) / (coefY * 2.0);
                upper = (a + Math.sqrt(scaledRoot)) / (coefY * 2.0);
            }
            return new Params.RootPair(lower, upper);
        }

        public static class RootPair {
            public double first;
            public double second;

            public RootPair(double first, double second) {
                this.first = first;
                this.second = second;
            }

            public double getSecond() {
                return second;
            }

            public double getFirst() {
                return first;
            }
        }
    }


}
