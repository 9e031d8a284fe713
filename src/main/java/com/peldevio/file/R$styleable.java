/*
 * Each int array lists one attribute id for a custom view, and each index constant is 0 because
 * that one id is the only slot; RvEmptyView_tip_content reads position 0 of an attribute set
 * obtained with RvEmptyView.
 */
package com.peldevio.file;

public final class R$styleable {
    public static final int DownloadProgressView_ring_width = 0;
    public static final int RvEmptyView_tip_content = 0;
    public static final int TextEmptyView_tip_text = 0;
    public static final int TransProgressView_owner = 0;
    public static final int[] DownloadProgressView = {2130969589};
    public static final int[] RvEmptyView = {2130969869};
    public static final int[] TextEmptyView = {2130969870};
    public static final int[] TransProgressView = {2130969520};
}
