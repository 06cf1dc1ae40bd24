/*
 * Fixed integer identifiers for slide_down and slide_up, as static constants.
 */
package app.crash;

@SuppressWarnings("All")
public final class AnimationIds {

    public static final int slide_down = 0x7f010037;

    public static final int slide_up = 0x7f01003b;
}
