package app.image.large.tags;

/**
 * Converts stored tag positions from image pixels to zoomImage pixels for ImageDetailFragment,
 * then shows the tag icons.
 */
public class CompatTagPositionTask implements Runnable {

    /**
     * Fragment used for this task
     */
    public final ImageDetailFragment fragment;

    /**
     * Default constructor used to inject parent fragment
     *
     * @param afragment Fragment to inject
     */
    public CompatTagPositionTask(final ImageDetailFragment afragment) {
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
                // Example: image width 3000 in a 1000-wide view gives a fraction of 3.0, so a
                // stored x of 900 becomes 300. If the view width is 0, every x becomes 0.
                Float widthFraction = imageWidthValue / imageViewWidth;
                Float heightFraction = imageHeightValue / imageViewHeight;

                float xCoordF = xCoord / widthFraction;
                float yCoordF = yCoord / heightFraction;

                // Positions are only appended and never cleared here, so a repeated run duplicates
                // every tag.
                fragment.xPositions.add(xCoordF);
                fragment.yPositions.add(yCoordF);

            }

            ImageDetailFragment.showTagIcons(fragment);
        }
        catch (Exception e){}


    }
}
