/*
 * Retry handler for AlbumsFragment: a click hides the no-connection layout and calls loadData only
 * when the network is available; offline clicks do nothing.
 */
package app.trending;

import android.view.View;

import app.resources2.util.NetworkUtils;

public class RetryClickListener2 implements View.OnClickListener {
    public final AlbumsFragment fragment;

    public RetryClickListener2(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view){
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())){
            fragment.noConnectionLayout.setVisibility(View.GONE);
            fragment.loadData();
        }
    }
}
