/*
 * Resource ID constants for the custom attributes of a table view: whether clicks are allowed
 * inside cells and headers, header sizes, corner position, layout direction, and separator, shadow
 * and selection colors. The same values appear in the TableView array in R$styleable.
 */
package com.peldevio.cvs;

public final class R$attr {
  public static final int allow_click_inside_cell = 2130968626;

  public static final int allow_click_inside_column_header = 2130968627;

  public static final int allow_click_inside_row_header = 2130968628;

  public static final int column_header_height = 2130968932;

  public static final int corner_view_location = 2130968974;

  public static final int reverse_layout = 2130969588;

  public static final int row_header_width = 2130969594;

  public static final int selected_color = 2130969616;

  public static final int separator_color = 2130969619;

  public static final int shadow_color = 2130969621;

  public static final int show_horizontal_separator = 2130969665;

  public static final int show_vertical_separator = 2130969672;

  public static final int unselected_color = 2130969939;
}
