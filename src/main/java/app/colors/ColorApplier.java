/*
 * Sets fixed text colors on a post card's text views from app color resources: the title gets the
 * theme red resource and the seven other views get white. The caller gives a Context once to the
 * constructor, then passes all eight views to applyTextColors.
 */
package app.colors;

import android.content.Context;
import android.widget.TextView;

import com.synerio.app.synerio.R;

    public class ColorApplier {
    /**
     * Used only to reach Resources, so it must be non-null before applyTextColors runs.
     */
    public Context context;

    public ColorApplier(Context context) {
        this.context = context;
    }

    public void applyTextColors(TextView postTitle, TextView companyTitle,
                                TextView tags, TextView caption,
                                TextView timeAndPlace, TextView costText,
                                TextView costDetailText, TextView numberOfLikes) {
        postTitle.setTextColor(context.getResources()
                .getColor(R.color.theamred));
        companyTitle.setTextColor(context.getResources()
                .getColor(R.color.white));
        tags.setTextColor(context.getResources().getColor(R.color.white));
        caption.setTextColor(context.getResources().getColor(R.color.white));
        timeAndPlace.setTextColor(context.getResources().getColor(R.color.white));
        costText.setTextColor(context.getResources().getColor(R.color.white));
        costDetailText.setTextColor(context.getResources().getColor(R.color.white));
        numberOfLikes.setTextColor(context.getResources().getColor(R.color.white));
    }

}
