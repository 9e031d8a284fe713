package app.layout.style;

/**
 * Enumeration of possible values for style property text-align.
 */
public enum TextAlign
{
  /** Text aligned with area start side. */
  LEFT,

  /** Text centered on area midline. */
  CENTER,

  /** Text aligned with area end side. */
  RIGHT,

  /** Text spread to align area start and end sides. */
  JUSTIFIED,
  
  /** text spread to align area start and end side and last line. */
  JUSTIFIED_ALL;
  
}
