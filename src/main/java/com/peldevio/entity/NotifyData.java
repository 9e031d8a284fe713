/*
 * Plain mutable holder of a title, an int image value and a deeplink string.
 */
package com.peldevio.entity;

public class NotifyData {
    public String title;
    public int img;
    public String deeplink;
}
