package app.image.large.tags;

/**
 * Converts the stored tag coordinates from image pixels into image view pixels, then draws the
 * tags. It runs after the delay posted in ImageLargeFragment2.
 */
public class ImagePositionTask implements Runnable {
    private final ImageLargeFragment2 fragment;

    public ImagePositionTask(ImageLargeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // yAxisValues must be at least as long as xAxisValues. A shorter list throws, which
            // ends the loop, and no tags are drawn.
            for (int xyLoop = 0; xyLoop < fragment.xAxisValues.size(); xyLoop++) {

                String xAxisString = fragment.xAxisValues.get(xyLoop);
                String yAxisString = fragment.yAxisValues.get(xyLoop);

                float xAxisFloat = Float.parseFloat(xAxisString);
                float yAxisFloat = Float.parseFloat(yAxisString);
                // get the size of the image view
                int imageViewWidth = fragment.imageView.getWidth();
                int imageViewHeight = fragment.imageView.getHeight();

                // get the full width and height of the image in pixels
                Float imageHeightFloat = Float.parseFloat(fragment.imageHeight);
                Float imageWidthFloat = Float.parseFloat(fragment.imageWidth);

                // ratio of image pixels to view pixels:
                Float widthRatio = imageWidthFloat / (float) imageViewWidth;
                Float heightRatio = imageHeightFloat / (float) imageViewHeight;

                // scale the original x and y values onto the imageview, by dividing
                // them by the ratios calculated above:
                float xCoordinate = xAxisFloat / widthRatio;
                float yCoordinate = yAxisFloat / heightRatio;

                // add the coordinate to the respective ArrayLists:
                fragment.xPositions.add(xCoordinate);
                // Positions are appended and never cleared here, so running this task twice lists
                // every tag twice.
                fragment.yPositions.add(yCoordinate);
            }

            // This is reached only if every pair parsed. One bad value skips drawing entirely, but
            // positions added before it stay in the lists.
            ImageLargeFragment2.drawTags(fragment);

        } catch (Exception e) {
            // do nothing
        }
    }
}
