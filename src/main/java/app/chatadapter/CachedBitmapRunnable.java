/*
 * Runnable that stores one emoji bitmap at its index in EmojiParser.emojiBitmaps, then dispatches
 * event 999 on the shared EventBus.
 */
package app.chatadapter;

import android.graphics.Bitmap;

public final class CachedBitmapRunnable implements Runnable {
    public final int index;
    public final Bitmap bitmap;

    public CachedBitmapRunnable(int index, Bitmap bitmap) {
        this.index = index;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        EmojiParser.emojiBitmaps[index] = bitmap;
        EventBus.getInstance().dispatch(999);
    }
}
