/*
 * Groups six fixed integer identifiers named after views, such as crashText and close, as static
 * final constants.
 */
package app.crash;

@SuppressWarnings("All")
public final class CrashViewIds {
    public static final int appName = 0x7f080063;

    public static final int close = 0x7f080101;


    public static final int content = 0x7f080120;


    public static final int crash = 0x7f080126;

    public static final int crashText = 0x7f080127;

    public static final int parent = 0x7f08032f;
}
