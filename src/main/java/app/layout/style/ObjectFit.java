package app.layout.style;

/**
 * Using this css Style, one can change how a media element is sized in the
 * element relative to its total css size.
 * <p>
 * The names are similar to CSS, but differ in that the case is not lower case.
 */
public enum ObjectFit
{
  /** content stretched to fill the container. */
  FILL,
  /** original aspect ratio for inner content, in as large a size as possible */
  CONTAIN,
  /**
   * Original aspect ratio for inner content, 
   * but clipped to fill the container.
   * */
  COVER,
  /** same as contain without using size bigger then actual size. */
  SCALE_DOWN,
  /** content not resized, clipped if too large. */
  NONE;
  
}
