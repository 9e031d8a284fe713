/*
 * Abstract class with no members, so it declares no constants and cannot be instantiated.
 */
package com.peldevio.common.utils;

public abstract class AppConstants {
}
