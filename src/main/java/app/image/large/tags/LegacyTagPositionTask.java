package app.image.large.tags;

/**
 * Converts stored tag positions from image pixels to zoomImage pixels, then shows the tag icons.
 */
public class LegacyTagPositionTask implements Runnable {

    /**
     * Fragment used for this task
     */
    public final TagPreviewFragment fragment;

    /**
     * Default constructor used to inject parent fragment
     *
     * @param afragment Fragment to inject
     */
    public LegacyTagPositionTask(final TagPreviewFragment afragment) {
        this.fragment = afragment;
    }

    /**
     * Scales the stored tag positions to the image view and shows the tag icons
     *
     */
    @Override
    public void run() {

        // A null or non-numeric value ends the loop and skips showTagIcons without any error.
        // Positions already appended stay in xPositions and yPositions.
        try {
            for (int i = 0; i < fragment.xAxes.size(); i++) {

                float xCoord = Float.parseFloat(fragment.xAxes.get(i));
                float yCoord = Float.parseFloat(fragment.yAxes.get(i));

                int imageViewWidth = fragment.zoomImage.getWidth();
                int imageViewHeight = fragment.zoomImage.getHeight();

                Float imageHeightValue = Float.parseFloat(fragment.imageHeight);
                Float imageWidthValue = Float.parseFloat(fragment.imageWidth);
                // Example: image height 1600 in an 800-high view gives a fraction of 2.0, so a
                // stored y of 400 becomes 200. If the view size is 0, every position becomes 0.
                Float widthFraction = imageWidthValue / imageViewWidth;
                Float heightFraction = imageHeightValue / imageViewHeight;

                float xCoordF = xCoord / widthFraction;
                float yCoordF = yCoord / heightFraction;

                fragment.xPositions.add(xCoordF);
                fragment.yPositions.add(yCoordF);

            }

            TagPreviewFragment.showTagIcons(fragment);
        }
        catch (Exception e){}


    }
}
