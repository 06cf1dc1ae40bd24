package app.trending;

import android.view.View;

/**
 * Plays the scale-down animation, hides the offline banner on AlbumsFragment and sets lastArticle
 * to "true".
 */
public class HideOfflineClickListener implements View.OnClickListener {
    public final AlbumsFragment fragment;

    public HideOfflineClickListener(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view){
        fragment.offlineModeLayout.startAnimation(fragment.scaleDownAnimation);
        fragment.offlineModeLayout.setVisibility(View.GONE);
        fragment.lastArticle = "true";
    }
}
