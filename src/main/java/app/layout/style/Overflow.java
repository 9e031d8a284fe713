package app.layout.style;

/**
 * FIT grows the area to the content; VISIBLE and HIDDEN keep the area's size.
 */
public enum Overflow
{
  /** Expand the area to fit all the content for the dimension. */
  FIT,
  
  /** Overflow content stays visible. */
  VISIBLE,
  
  /** Clip at the bounds of the area, overflow content is not visible. */
  HIDDEN;
}
