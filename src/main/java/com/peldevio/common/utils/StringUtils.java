/*
 * String checks and fixed-length splitting; LogUtils uses splitByLength to cut long bodies into
 * chunks.
 */
package com.peldevio.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * StringUtils
 * <p>
 */
public abstract class StringUtils {

    /** True for a string with some text other than white space. */
    public static boolean isValid(String s) {
        return s != null && !s.trim().isEmpty();
    }

    /**
     * Cuts s into pieces of length characters, with a shorter last piece for any remainder, e.g.
     * length 4 on "abcdefghij" gives x=2, y=2: "abcd", "efgh", "ij". A null s, a length below 1 or
     * an empty string each give an empty list.
     */
    public static List splitByLength(String s, int length) {
        if (s == null || length < 1) {
            return new ArrayList();
        }
        List list = new ArrayList();
        int x = s.length() / length;
        int y = s.length() % length;
        int z = 0;
        if (y != 0) {
            z = 1;
        }
        if (z == 0) {
            for (int i = 0; i < x; i++) {
                list.add(s.substring(i * length, length * (i + 1)));
            }
        } else {
            for (int i = 0; i < x; i++) {
                list.add(s.substring(i * length, length * (i + 1)));
            }
            list.add(s.substring(x * length, x * length + y));
        }
        return list;
    }

}
