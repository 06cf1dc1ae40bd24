/*
 * Builds an image URL that adds width and height query parameters sized to the screen diagonal.
 */
package c.m.a.a.urls;

import android.app.Activity;

import app.metrics.ScreenMetrics;

import app.helper.PopupHelper;

public class ImageUrlBuilder {

    public ScreenMetrics s;
    public String url;
    public Activity context;

    public ImageUrlBuilder(Activity context) {
        this.context = context;
    }

    public String buildImageUrl(String imgURL, String f) {
        String pic_view_size;
        s = new ScreenMetrics(context);
        double screenDiagonalSize = ScreenMetrics.getScreenDiagonal(context);
        // A diagonal from 6.5 up to under 9 is joined through PopupHelper.appendUrlParts with
        // 210x225. A diagonal of 9 or more gets 270x285, and a smaller one gets 140x150, both by
        // plain concatenation. For example, 10.1 yields imgURL + f + "&w=270&h=285".
        if (screenDiagonalSize >= 6.5 && screenDiagonalSize < 9) {
            url = PopupHelper.appendUrlParts(imgURL, f) + "&w=210&h=225";
        } else {

            if (screenDiagonalSize >= 9) {
                pic_view_size = "&w=270&h=285";
            } else {
                pic_view_size = "&w=140&h=150";
            }
            url = imgURL + f + pic_view_size;
        }
        return url;
    }
}
