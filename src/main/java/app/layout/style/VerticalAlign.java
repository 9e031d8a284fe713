package app.layout.style;

/**
 * Enumeration type for vertical-align.
 */
public enum VerticalAlign
{
  /** Top. */
  TOP,

  /**
   * Centered on the vertical midpoint.
   */
  MIDDLE,
  
  /** Bottom. */
  BOTTOM;
}
