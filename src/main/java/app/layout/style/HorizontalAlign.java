package app.layout.style;

/**
 * Enumeration of horizontal alignments.
 */
public enum HorizontalAlign
{
  /**
   * Same names and order as the first three TextAlign constants.
   */
  LEFT,
  CENTER,
  RIGHT;
}
