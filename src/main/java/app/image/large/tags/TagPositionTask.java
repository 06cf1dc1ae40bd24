package app.image.large.tags;

/**
 * Converts stored tag positions from image pixels to image-view pixels, then adds the tag icons.
 */
public class TagPositionTask implements Runnable {

    /**
     * Fragment used for this task
     */
    public final ImageLargeFragment fragment;

    /**
     * Default constructor used to inject parent fragment
     *
     * @param afragment Fragment to inject
     */
    public TagPositionTask(final ImageLargeFragment afragment) {
        this.fragment = afragment;
    }

    /**
     * Scales the stored tag positions to the image view and shows the tag icons
     *
     */
    @Override
    public void run() {

        // A null or non-numeric value ends the loop and skips addTagIcons without any error.
        // Positions already appended stay in xCoords and yCoords.
        try {
            for (int i = 0; i < fragment.xAxisValues.size(); i++) {

                float xCoord = Float.parseFloat(fragment.xAxisValues.get(i));
                float yCoord = Float.parseFloat(fragment.yAxisValues.get(i));

                int imageViewWidth = fragment.imageView.getWidth();
                int imageViewHeight = fragment.imageView.getHeight();

                Float imageHeightValue = Float.parseFloat(fragment.imageHeight);
                Float imageWidthValue = Float.parseFloat(fragment.imageWidth);
                // Example: image width 2000 in a 1000-wide view gives a fraction of 2.0, so a
                // stored x of 500 becomes 250. If the view width is 0, the fraction is Infinity
                // and every x becomes 0.
                Float widthFraction = imageWidthValue / imageViewWidth;
                Float heightFraction = imageHeightValue / imageViewHeight;

                float xCoordF = xCoord / widthFraction;
                float yCoordF = yCoord / heightFraction;

                // Positions are only appended here and never cleared, so running this task twice
                // duplicates every tag.
                fragment.xCoords.add(xCoordF);
                fragment.yCoords.add(yCoordF);

            }

            ImageLargeFragment.addTagIcons(fragment);
        }
        catch (Exception e){}


    }
}
