package app.layout.style;

/**
 * Enumeration type for yes/no properties.
 */
public enum YesNo
{
  /**
   * Yes.
   */
  YES,

  /**
   * No.
   */
  NO;
}
