/*
 * Runnable that scales an ImageSetFragment's raw tag points into zoomImage view pixels. It stores
 * them in xPositions and yPositions, then calls drawTags, and the fragment must already hold the
 * raw lists and the source size.
 */
package app.image.large.tags;

public class ScaledPositionCalculator implements Runnable {
    public final ImageSetFragment fragment;

    public ScaledPositionCalculator(ImageSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int i = 0;
        // Only the two returns leave this loop, after the last point or on any exception.
        while (true) {
            try {
                if (i < fragment.xAxisList.size()) {
                    float rawX = Float.parseFloat(fragment.xAxisList.get(i));
                    float rawY = Float.parseFloat(fragment.yAxisList.get(i));

                    int imageWidth = fragment.zoomImage.getWidth();
                    int imageHeight = fragment.zoomImage.getHeight();

                    Float actualHeight = Float.parseFloat(fragment.imageHeight);
                    Float actualWidth = Float.parseFloat(fragment.imageWidth);

                    // Source-over-view ratio, for example image height "800" on a 400-pixel-high
                    // view gives 2.0, so a raw y of 120 maps to 60.
                    float percentageX = actualWidth / imageWidth;
                    float x = rawX / percentageX;
                    float y = rawY / (actualHeight / imageHeight);

                    fragment.xPositions.add(x);
                    fragment.yPositions.add(y);
                    i++;
                } else {
                    // Reached only after every point has converted.
                    ImageSetFragment.drawTags(fragment);
                    return;
                }
            } catch (Exception ignored) {
                // Any parse or index failure stops conversion and skips drawTags. Earlier points
                // remain stored.
                return;
            }
        }
    }
}
