/*
 * Two int constants, each a compile-time constant initialized inline.
 */
package com.pellezo.docxreader;

public final class R$style {
    public static final int Theme_ToolsOfficeReader = 2132017882;
    public static final int ToolbarTheme = 2132017994;
}
