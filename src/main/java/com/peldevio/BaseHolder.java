/*
 * Declares an abstract class that has no members at all.
 */
package com.peldevio;

public abstract class BaseHolder {
}
