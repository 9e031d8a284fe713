/*
 * Resource ID constants for colors: table view defaults for selection, separators, shadow and
 * text, plus background, gray, dark grey text, and csv start and end colors.
 */
package com.peldevio.cvs;

public final class R$color {
  public static final int bg = 2131099683;

  public static final int csv_end = 2131099732;

  public static final int csv_start = 2131099733;

  public static final int gray = 2131099791;

  public static final int table_view_default_selected_background_color = 2131100467;

  public static final int table_view_default_separator_color = 2131100468;

  public static final int table_view_default_shadow_background_color = 2131100469;

  public static final int table_view_default_text_color = 2131100470;

  public static final int text_dark_grey = 2131100477;
}
