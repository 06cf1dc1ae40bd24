/*
 * Runnable that converts an ImageSetPageFragment's raw tag coordinates from source-image pixels
 * into zoomImage view pixels, appends them to xPositions and yPositions, and then calls drawTags.
 * All of its input comes from fields on the fragment, so those fields must be filled before it
 * runs.
 */
package app.image.large.tags;

public class ImagePositionCalculator implements Runnable {
    public final ImageSetPageFragment fragment;

    public ImagePositionCalculator(ImageSetPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int i = 0;
        // The loop ends only through the two returns: once every point is converted, or on the
        // first exception.
        while (true) {
            try {
                if (i < fragment.xAxisList.size()) {
                    float rawX = Float.parseFloat(fragment.xAxisList.get(i));
                    float rawY = Float.parseFloat(fragment.yAxisList.get(i));

                    int imageWidth = fragment.zoomImage.getWidth();
                    int imageHeight = fragment.zoomImage.getHeight();

                    Float actualHeight = Float.parseFloat(fragment.imageHeight);
                    Float actualWidth = Float.parseFloat(fragment.imageWidth);

                    // This is the source-to-view scale, for example image width "1000" over a view
                    // width of 500 gives 2.0, so a raw x of 300 becomes 150.
                    float percentageX = actualWidth / imageWidth;
                    float x = rawX / percentageX;
                    float y = rawY / (actualHeight / imageHeight);

                    fragment.xPositions.add(x);
                    fragment.yPositions.add(y);
                    i++;
                } else {
                    // drawTags runs only if every point converts, so any failure leaves no tags
                    // drawn.
                    ImageSetPageFragment.drawTags(fragment);
                    return;
                }
            } catch (Exception ignored) {
                // A parse error or a mismatched y list stops the whole pass. Points already added
                // stay in the lists.
                return;
            }
        }
    }
}
