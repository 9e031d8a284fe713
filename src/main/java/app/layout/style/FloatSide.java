package app.layout.style;

/**
 * Same names and order as ClearSide's first three constants, so their ordinals match.
 */
public enum FloatSide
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
  RIGHT
}
