/*
 * Converts strings to char arrays and zeroes arrays once done; toCharArray and wipe both let null
 * through.
 */
package app.core;

import java.util.Arrays;

/**
 * Helpers for the char arrays that hold request secrets, so that they can be wiped after use.
 */
public final class CharArrays {

    private CharArrays() {
    }

    public static char[] toCharArray(String value) {
        // Returns a newly allocated array each call, so wiping it leaves the string itself
        // unchanged.
        return value == null ? null : value.toCharArray();
    }

    public static boolean isNullOrEmpty(char[] value) {
        return value == null || value.length == 0;
    }

    /**
     * Overwrites every char with zero; a null array is left alone.
     */
    public static void wipe(char[] value) {
        if (value != null) {
            Arrays.fill(value, '\0');
        }
    }
}
