/*
 * Layout resource IDs for inflating table view cells, column headers, row headers and the corner
 * view.
 */
package com.peldevio.cvs;

public final class R$layout {
  public static final int table_view_cell_layout = 2131558700;

  public static final int table_view_column_header_layout = 2131558701;

  public static final int table_view_corner_layout = 2131558702;

  public static final int table_view_row_header_layout = 2131558703;
}
