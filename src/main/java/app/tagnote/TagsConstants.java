package app.tagnote;

/**
 * Switches for the tag screens. SAVE_APP_STATE_ON_FILE makes SpsViewFragment write its tags,
 * notes and positions to the image preferences as the other tag screens always do.
 */
public final class TagsConstants {
    public static final boolean SAVE_APP_STATE_ON_FILE = true;

    private TagsConstants() {
    }
}
