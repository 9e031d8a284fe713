/*
 * Resource IDs for a cell divider drawable and up and down arrow icons.
 */
package com.peldevio.cvs;

public final class R$drawable {
  public static final int cell_line_divider = 2131230940;

  public static final int ic_arrow_down = 2131231110;

  public static final int ic_arrow_up = 2131231113;
}
