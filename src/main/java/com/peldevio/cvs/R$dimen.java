/*
 * Resource IDs for the table view's default header sizes and a text size.
 */
package com.peldevio.cvs;

public final class R$dimen {
  public static final int default_column_header_height = 2131165366;

  public static final int default_row_header_width = 2131165368;

  public static final int text_size = 2131166173;
}
