package geometry.curve;

import java.io.Serializable;

/**
 * Range defines a float range whose ends are both shifted by an offset.
 */
public class Range implements Serializable {
    /**
     * Starting position
     */
    public float lowerBase;

    /**
     * Ending position.
     */
    public float upperBase;

    /**
     * Offset
     */
    public float offset;

    public Range() {
        this(0.0f);
    }

    public Range(final float offset) {
        this(0.0f, 0.0f, offset);
    }

    /**
     * Create a new Range object.
     *
     * @param min    lower bounds
     * @param max    higher bounds
     * @param offset offset
     */
    public Range(final float min, final float max, final float offset) {
        lowerBase = min;
        upperBase = max;
        this.offset = offset;
    }

    public float getOffset() {
        return offset;
    }

    public float getUpperBase() {
        return this.upperBase;
    }

    public float getLowerBase() {
        return this.lowerBase;
    }

    public float getClampedUpper() {
        // Caps only from above: upperBase 40000 with offset 0 gives 32760.
        return Math.min(upperBase + offset, Limits.maxCoordinate());
    }

    public float getClampedLower() {
        // Capped at the clamped upper so lower never exceeds upper: lowerBase 10, upperBase 5 and
        // offset 0 give 5.
        return Math.min(lowerBase + offset, getClampedUpper());
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void setUpperBase(float upperBase) {
        this.upperBase = upperBase;
    }

    public void setLowerBase(float lowerBase) {
        this.lowerBase = lowerBase;
    }

    /**
     * Returns a string representation of Range object.
     *
     * @return a string representation of Range object.
     */
    @Override
    public String toString() {
        // Shows the shifted values without the clamping of getClampedLower and getClampedUpper.
        return "min=" + (lowerBase + offset) + ", max=" + (upperBase + offset);
    }
}
