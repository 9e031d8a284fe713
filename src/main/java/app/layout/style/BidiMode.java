package app.layout.style;

/**
 * Enumeration type for Bidi Mode.
 */
public enum BidiMode
{
  /**
   * The order fixes ordinal(), so inserting or moving a constant changes any ordinal-based
   * mapping.
   */
  NO_BIDI,
  DEFAULT_BIDI,
  LEFT_TO_RIGHT,
  RIGHT_TO_LEFT
}
