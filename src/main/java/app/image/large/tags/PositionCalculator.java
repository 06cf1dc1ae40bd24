/*
 * Runnable that TagFragment posts after a delay, once imageView has been laid out. For each raw
 * tag point it scales source-image pixels into view pixels, appends the results to xCoords and
 * yCoords, and finally calls addTagIcons to place the icons.
 */
package app.image.large.tags;

public class PositionCalculator implements Runnable {
    public final TagFragment owner;

    public PositionCalculator(TagFragment tagFragment) {
        this.owner = tagFragment;
    }

    @Override
    public void run() {
        int i = 0;
        // The loop exits only by returning, either after the last point or on the first exception.
        while (true) {
            try {
                if (i < this.owner.xPositions.size()) {
                    float xAxis = Float.parseFloat(this.owner.xPositions.get(i));
                    float yAxis = Float.parseFloat(this.owner.yPositions.get(i));
                    int imageWidth = this.owner.imageView.getWidth();
                    int imageHeight = this.owner.imageView.getHeight();
                    Float height = Float.parseFloat(this.owner.imageHeight);
                    // Dividing by the source/view ratio maps source pixels to view pixels. For
                    // example, image_width "1080" with a view width of 540 gives a ratio of 2.0,
                    // so an x of 400 becomes 200.
                    float viewWidth = xAxis / (Float.valueOf(Float.parseFloat(this.owner.imageWidth)) / ((float) imageWidth));
                    float scaledY = yAxis / (height / ((float) imageHeight));
                    this.owner.xCoords.add(Float.valueOf(viewWidth));
                    this.owner.yCoords.add(Float.valueOf(scaledY));
                    i++;
                } else {
                    // Icons are added only when every point converted without error.
                    TagFragment.addTagIcons(this.owner);
                    return;
                }
            } catch (Exception ignored) {
                // A bad number, a null size or a shorter yPositions list ends the pass. Converted
                // points are kept, but no icons are added.
                return;
            }
        }
    }
}
