package app.layout.style;

/**
 * Type for side on which floats shall be cleared.
 */
public enum ClearSide
{
  /**
   * Corresponds to CSS value of {@code left}.
   */
  LEFT,

  /**
   * Corresponds to CSS value of {@code none}.
   */
  NONE,

  /**
   * Corresponds to CSS value of {@code right}.
   */
  RIGHT,

  /**
   * Corresponds to CSS value of {@code both}.
   */
  BOTH;

}
