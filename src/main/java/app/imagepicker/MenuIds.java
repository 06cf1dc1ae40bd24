/*
 * Holds a single fixed integer identifier named for a contextual action-bar menu.
 */
package app.imagepicker;

@SuppressWarnings("All")
public final class MenuIds {
    public static final int menu_contextual_action_bar = 0x7f0c0001;
}
