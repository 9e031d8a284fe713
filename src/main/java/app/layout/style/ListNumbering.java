package app.layout.style;

/**
 * This enumeration defines the types of numbering that is available for list items.
 *
 */
public enum ListNumbering
{
  /**
   * Decimal numbering.
   */
  DECIMAL,

  /**
   * Decimal numbering with leading zero.
   */
  DECIMAL_LEADING_ZERO,

  /**
   * Lower case (small) roman letters.
   */
  ROMAN_LOWER,

  /**
   * Upper case (large) roman letters.
   */
  ROMAN_UPPER,

  /**
   * Lower case (small) english letters.
   */
  ENGLISH_LOWER,

  /**
   * Upper case (large) english letters.
   */
  ENGLISH_UPPER,

  /**
   * Lower case (small) greek letters.
   */
  GREEK_LOWER,

  /**
   * Upper case (large) greek letters.
   */
  GREEK_UPPER,
  
  /** Zapf dingbats **/
  ZAPF_DINGBATS_1,
  /**
   * These follow the lettered numberings; inserting a constant above them shifts their ordinals.
   */
  ZAPF_DINGBATS_2,
  ZAPF_DINGBATS_3,
  ZAPF_DINGBATS_4;
}
