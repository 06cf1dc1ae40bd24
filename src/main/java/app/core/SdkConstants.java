/*
 * Shared char arrays: an empty one and a one-char "Y" flag.
 */
package app.core;

public final class SdkConstants {

    public static final char[] EMPTY_CHARS = new char[0];
    public static final char[] FLAG_YES = {'Y'};

    private SdkConstants() {
    }
}
