package app.layout.style;

/**
 * Enumeration type for page break property.
 */
public enum PageBreak
{
  /** Just text flows from one area to the next area. */
  NEXT_AREA,

  /** Text flows from one page to the next page. */
  NEXT_PAGE,

  /** This page is the last page. */
  LAST_PAGE;
}
