/*
 * View ID constants for the table view: its three recycler views for cells, column headers and row
 * headers, the container and text view inside each item, the column header sort button, a root
 * view and four corner positions. Each value is what findViewById expects.
 */
package com.peldevio.cvs;

public final class R$id {
  public static final int CellRecyclerView = 2131361800;

  public static final int ColumnHeaderRecyclerView = 2131361803;

  public static final int RowHeaderRecyclerView = 2131361817;

  public static final int bottom_left = 2131361923;

  public static final int bottom_right = 2131361924;

  public static final int cell_container = 2131361952;

  public static final int cell_data = 2131361953;

  public static final int column_header_container = 2131361972;

  public static final int column_header_sortButton = 2131361973;

  public static final int column_header_textView = 2131361974;

  public static final int root = 2131362444;

  public static final int row_header_container = 2131362448;

  public static final int row_header_textview = 2131362449;

  public static final int top_left = 2131362653;

  public static final int top_right = 2131362654;
}
