package app.layout.style;

import app.measure.Dimensions;

/**
 * Used for measuring values from {@code Length} objects.
 * 
 */
public abstract class LengthMeasurer
{

  /**
   * Find a measurement based on {@code value} and {@code length}.
   * 
   * @param obj The measurer.
   * @param value The value to measure from.
   * @param length The length used for calculation for the result.
   * @return The resulting dimensions.
   */
  public static Dimensions measure(final LengthMeasurer obj,
    final float value,
    final float length)
  {
    throw null;
  }
}
