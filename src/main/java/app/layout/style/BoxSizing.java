package app.layout.style;

public enum BoxSizing
{
  /**
   * The counterpart of BORDER_BOX: border-width and padding are not counted in the size.
   */
  CONTENT_BOX,
  
  /**
   Width or height of a block-box calculated by including
   border-width and padding in that width.
  **/
  BORDER_BOX
}
