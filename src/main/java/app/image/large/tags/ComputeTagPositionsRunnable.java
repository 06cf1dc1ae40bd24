/*
 * Maps stored tag coordinates from source-image pixels to the image view's pixels, appends them to
 * the fragment's position lists, then redraws the tags.
 */
package app.image.large.tags;

public class ComputeTagPositionsRunnable implements Runnable {
    public final ImageLargeFragmentAlt fragment;

    public ComputeTagPositionsRunnable(ImageLargeFragmentAlt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < this.fragment.xAxisValues.size(); i++) {
                float xAxis = Float.parseFloat(this.fragment.xAxisValues.get(i));
                float yAxis = Float.parseFloat(this.fragment.yAxisValues.get(i));
                int imageWidth = this.fragment.imageView.getWidth();
                int imageHeight = this.fragment.imageView.getHeight();
                float imageH = Float.parseFloat(this.fragment.imageHeight);
                float imageW = Float.parseFloat(this.fragment.imageWidth);
                // For example, a 2000-wide image in a 1000-wide view gives a factor of 2, so x 500
                // becomes 250, and y scales by the heights in the same way. Any exception ends the
                // loop and skips drawTags.
                float scaleFactor = Float.valueOf(imageW).floatValue() / ((float) imageWidth);
                this.fragment.xPositions.add(Float.valueOf(xAxis / scaleFactor));
                this.fragment.yPositions.add(Float.valueOf(yAxis / (imageH / ((float) imageHeight))));
            }
            ImageLargeFragmentAlt.drawTags(this.fragment);
        } catch (Exception e) {
        }
    }
}
