/*
 * Runnable that converts the album screen's stored tag positions to the current size of the image
 * view and writes them back as rounded strings. It then saves the tags, coordinates and notes and
 * shows the tag icons. Positions sit in two parallel string lists read by index, so the y list
 * must be at least as long as the x list. Any exception, such as a non-numeric value, is
 * swallowed, and the work done before it stays in place.
 */
package app.camera.listeners;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

import java.util.ArrayList;

public class PositionRescaleTask implements Runnable {

    public final Edit_Album_Image editAlbum;

    public PositionRescaleTask(Edit_Album_Image editAlbum) {
        this.editAlbum = editAlbum;
    }

    @Override
    public void run() {
        try {
            float rawX, rawY, scaledX, scaledY;

            // Scale the stored tag positions to the current size of the image view
            for (int i = 0; i < editAlbum.imageXaxisList.size(); i++) {
                rawX = Float.parseFloat(editAlbum.imageXaxisList.get(i));
                rawY = Float.parseFloat(editAlbum.imageYaxisList.get(i));

                int imageWidth2 = editAlbum.albumImage.getWidth();
                int imageHeight2 = editAlbum.albumImage.getHeight();

                Float imageHeight3 = Float.parseFloat(editAlbum.imageHeight);

                float viewWidth = Float.parseFloat(editAlbum.imageWidth);
                // Each coordinate is divided by the ratio of stored size to view size. For
                // example, a stored width of 1000 with a 500 pixel view gives a ratio of 2, so raw
                // x 400 becomes 200. A view with width 0 makes the ratio infinite, and x comes out
                // as 0.
                scaledX = rawX / (viewWidth / (float) imageWidth2);
                scaledY = rawY / (imageHeight3 / (float) imageHeight2);

                editAlbum.xFloats.add(scaledX);
                editAlbum.yFloats.add(scaledY);
            }

            // The string lists are emptied and refilled from the float lists, with each value
            // rounded to the nearest whole number, so 200.5 becomes 201.
            editAlbum.imageXaxisList.clear();
            editAlbum.imageYaxisList.clear();

            for (int i = 0; i < editAlbum.xFloats.size(); i++) {
                float x = editAlbum.xFloats.get(i);
                float y = editAlbum.yFloats.get(i);

                int roundedX = Math.round(x);
                int roundedY = Math.round(y);

                editAlbum.imageXaxisList.add(String.valueOf(roundedX));
                editAlbum.imageYaxisList.add(String.valueOf(roundedY));
            }

            editAlbum.saveFirstTags(editAlbum.tagList);
            ArrayList<String> xCoordinates = editAlbum.xCoordinateList;
            editAlbum.saveXCoordinates();
            editAlbum.saveYCoordinates(editAlbum.yCoordinateList);
            editAlbum.saveFirstNotes(editAlbum.noteList);

            editAlbum.showTagIcons();
        } catch (Exception ignored) {
        }
    }
}
