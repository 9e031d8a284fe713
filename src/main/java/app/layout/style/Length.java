package app.layout.style;

import app.format.StringFormatter;

/**
 * Type for styles that have lengths as value (margins, sizes, etc.). Contains
 * value and length type.
 */
public class Length
{
  /** The unit of measurement for the value: 1 for points, 2 for percent. */
  public int unit;

  /** The length value. */
  public float value;

  /**
   * Constructor for a Length instance.
   * 
   * @param unit The unit of measurement for the value, 1 for points and 2
   *          for percent.
   * @param value The length value.
   */
  public Length(int unit, float value) {
    // The unit is not checked; any value other than 1 or 2 is neither points nor percent.
    this.unit = unit;
    this.value = value;
  }

  /**
   * Create a length in percent.
   * 
   * @param value The length value.
   * 
   * @return Length instance with the specified percent value.
   */
  public static Length percent(final float value) {
    return new Length(2, value);
  }

  /**
   * Create a length in points.
   * 
   * @param value The length value.
   * 
   * @return Length instance with the specified point value.
   */
  public static Length points(final float value) {
    return new Length(1, value);
  }

  /**
   * Gets this length's unit of measurement.
   * 
   * @return Unit of measurement.
   */
  public int getUnit() {
    return unit;
  }

  /**
   * Gets the value for this length.
   * 
   * @return The value for this length.
   */
  public float getValue()
  {
    return value;
  }

  /**
   * Finds out if this length is a percentage value or not.
   * 
   * @return True if this is indicated by percentage, else false.
   */
  public boolean isPercent()
  {
    return unit == 2;
  }

  @Override
  public boolean equals(final Object obj)
  {
    if (getClass() != obj.getClass()) return false; 
    final Length other = (Length) obj;
    // Float.compare treats NaN as equal to itself and 0.0f as unlike -0.0f, which agrees with
    // floatToIntBits in hashCode.
    if (Integer.compare(this.unit, other.unit) == 0) {
      if(Float.compare(this.value, other.value) == 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Finds out if the unit of measurement is points.
   * 
   * @return <code>true</code> if the unit of measurement is points, else
   *         <code>false</code>.
   */
  public boolean isPoints()
  {
    return unit == 1;
  }
  
  
  /**
   * Updates the value of this length.
   * 
   * @param value The new value.
   */
  public void setValue(final float value) {
    // The value feeds hashCode, so changing it on a Length held in a hash set or map loses that
    // entry.
    this.value = value;
  }

  @Override
  public int hashCode() {
    // Example: unit 1 and value 0f give (497 + 1) * 71 + 0 = 35358.
    int hash = (497 + unit) * 71 + Float.floatToIntBits(value);
    return hash;
  }

  
  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    // Every unit except 2, including unknown ones, is printed with the pt suffix.
    String str = (unit == 2) ? "{0}%" : "{0}pt";
    return StringFormatter.format(str, value);
  }
}
