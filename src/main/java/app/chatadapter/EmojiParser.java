/*
 * Finds code points in two fixed ranges and gives each distinct emoji text a stable index in
 * emojis. It queues a 64-pixel drawing of that emoji on the single drawer thread. format wraps
 * every emoji whose picture is already in emojiBitmaps in an EmojiSpan. The index list and the
 * picture array are static, so all callers share them, and nothing here removes entries.
 */
package app.chatadapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Emoji in chat messages. Each emoji that a message holds is drawn once, off the main thread, from
 * the device's emoji font into a picture kept in emojiBitmaps; format shows the kept pictures at
 * the given size on the text's line. A picture drawn later is handed to the main thread by
 * CachedBitmapRunnable, which announces event 999 so that the rows are drawn again.
 */
public class EmojiParser {

    /** Side of one drawn emoji picture, in pixels. */
    public static final int CELL = 64;

    /** The pictures by index; an emoji met after all are taken stays plain text. */
    public static final Bitmap[] emojiBitmaps = new Bitmap[512];

    /** The emoji text of each index, in the order met. Used on the main thread only. */
    public static final ArrayList<String> emojis = new ArrayList<>();

    /**
     * A single worker thread, so pictures are drawn one at a time in the order their emoji were
     * first met.
     */
    public static final ExecutorService drawer = Executors.newSingleThreadExecutor();

    /**
     * Walks the text by code point, not by char, so a surrogate pair is one step; for a two-char
     * emoji, length is 2 and the span covers both chars. An emoji met for the first time gets its
     * index here but has no picture yet, so this call leaves it as text and a later call shows it
     * once emojiBitmaps holds the picture. Null text gives null; text without emoji comes back as
     * an unstyled SpannableString copy.
     */
    public static CharSequence format(CharSequence text, Paint.FontMetricsInt fontMetrics, int size) {
        if (text == null) {
            return null;
        }
        SpannableString formatted = new SpannableString(text);
        for (int i = 0; i < text.length(); ) {
            int codePoint = Character.codePointAt(text, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                int index = indexOf(text.subSequence(i, i + length).toString());
                if (index >= 0 && emojiBitmaps[index] != null) {
                    formatted.setSpan(new EmojiSpan(emojiBitmaps[index], fontMetrics, size), i, i + length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            i += length;
        }
        return formatted;
    }

    public static boolean isEmoji(int codePoint) {
        // Tests one code point against two fixed ranges; anything outside both is left as plain
        // text by format.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF) || (codePoint >= 0x2600 && codePoint <= 0x27BF);
    }

    /** The index of the emoji; one met for the first time is given the next index and drawn. */
    public static int indexOf(final String emoji) {
        // Linear search; an emoji already listed keeps the index it was given earlier.
        int index = emojis.indexOf(emoji);
        // Once all 512 indexes are taken, an unlisted emoji gets -1, which format treats as having
        // no picture.
        if (index >= 0 || emojis.size() == emojiBitmaps.length) {
            return index;
        }
        emojis.add(emoji);
        // The index is returned at once, before the drawing runs, so emojiBitmaps[newIndex] is
        // still empty when the caller gets it.
        final int newIndex = emojis.size() - 1;
        final Handler mainThread = new Handler(Looper.getMainLooper());
        drawer.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(CELL, CELL, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(CELL * 0.8f);
                paint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // Text size is 0.8 of the cell, 51.2 px. Align.CENTER centres x at 32, and
                // shifting the baseline by half of ascent plus descent centres the glyph
                // vertically: ascent -47 and descent 12 give a baseline of 32 + 17.5 = 49.5.
                new Canvas(bitmap).drawText(emoji, CELL / 2f, CELL / 2f - (metrics.ascent + metrics.descent) / 2, paint);
                // The picture goes to the main thread through the Handler instead of being stored
                // from this worker thread.
                mainThread.post(new CachedBitmapRunnable(newIndex, bitmap));
            }
        });
        return newIndex;
    }

    /**
     * One emoji picture, size pixels square, centred on the text's line; the line keeps the
     * height of the text.
     */
    public static class EmojiSpan extends ReplacementSpan {
        public final Bitmap bitmap;
        public final Paint.FontMetricsInt textMetrics;
        public final int size;

        /**
         * textMetrics may be null; draw then centres between the line's top and bottom instead.
         */
        public EmojiSpan(Bitmap bitmap, Paint.FontMetricsInt textMetrics, int size) {
            this.bitmap = bitmap;
            this.textMetrics = textMetrics;
            this.size = size;
        }

        /**
         * Copies the text's metrics into fm so the line stays as tall as the text, not the
         * picture; the returned width makes the picture take size pixels across.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null && textMetrics != null) {
                fm.ascent = textMetrics.ascent;
                fm.descent = textMetrics.descent;
                fm.top = textMetrics.top;
                fm.bottom = textMetrics.bottom;
            }
            return size;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            // With a baseline y of 100, ascent -40 and descent 10, middle is 85; a size of 30 then
            // gives a target running from 70 to 100.
            int middle = textMetrics == null ? (top + bottom) / 2 : y + (textMetrics.ascent + textMetrics.descent) / 2;
            Rect target = new Rect((int) x, middle - size / 2, (int) x + size, middle - size / 2 + size);
            // A null source rectangle scales the whole 64-px picture into the target.
            canvas.drawBitmap(bitmap, null, target, paint);
        }
    }
}
