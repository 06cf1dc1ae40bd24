/*
 * Three fixed integer identifiers named after layouts, held as static final constants.
 */
package app.crash;

@SuppressWarnings("All")
public final class LayoutIds {
    public static final int app_crash_activity = 0x7f0b002c;

    public static final int app_crash_view = 0x7f0b002d;


    public static final int content = 0x7f0b0098;
}
