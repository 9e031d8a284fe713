/*
 * Attribute array for the TableView styleable, with index constants into it. Each index constant
 * is the position of its attribute's ID in the array, so TypedArray lookups after
 * obtainStyledAttributes use these indices.
 */
package com.peldevio.cvs;

public final class R$styleable {
  /**
   * The order must match the index constants: entry 0 is the allow_click_inside_cell ID from
   * R$attr and entry 12 is unselected_color, with the IDs in ascending order.
   */
  public static final int[] TableView = new int[] {
    2130968626, 2130968627, 2130968628, 2130968932, 2130968974, 2130969588, 2130969594, 2130969616, 2130969619, 2130969621, 2130969665, 2130969672, 2130969939};

  public static final int TableView_allow_click_inside_cell = 0;

  public static final int TableView_allow_click_inside_column_header = 1;

  public static final int TableView_allow_click_inside_row_header = 2;

  public static final int TableView_column_header_height = 3;

  public static final int TableView_corner_view_location = 4;

  public static final int TableView_reverse_layout = 5;

  public static final int TableView_row_header_width = 6;

  public static final int TableView_selected_color = 7;

  public static final int TableView_separator_color = 8;

  public static final int TableView_shadow_color = 9;

  public static final int TableView_show_horizontal_separator = 10;

  public static final int TableView_show_vertical_separator = 11;

  public static final int TableView_unselected_color = 12;
}
