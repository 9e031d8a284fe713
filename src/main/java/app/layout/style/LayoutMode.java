package app.layout.style;

/**
 * Layout modes.
 */
public enum LayoutMode
{

  /** Default layout mode. */
  DEFAULT_LAYOUT_MODE,
  
  /** HTML layout mode. */
  HTML_MODE;
}
