/*
 * Feeds each string in files to Glide as an image source and shows it in a tile from a single
 * fixed layout. Holders only look up their ImageView, and binding is the Glide call alone.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.synerio.app.synerio.R;

import java.util.ArrayList;

/**
 * Shows each path in files as an image tile.
 */
public class ShareImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each instance reads the list passed to its own constructor.
     */
    public ArrayList<String> files;
    public Activity activity;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ShareImageViewHolder viewHolder = (ShareImageViewHolder) holder;


        // The placeholder drawable shows until the load finishes, and DiskCacheStrategy.ALL keeps
        // both the fetched data and the decoded result on disk.
        Glide.with(activity).load(files.get(position)).placeholder(R.drawable.picaso_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.image);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;


        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_services_item, parent, false);

        RecyclerView.ViewHolder viewHolder = new ShareImageViewHolder(activity, v);

        return viewHolder;
    }

    public ShareImageAdapter(Activity activity, ArrayList<String> files) {

        this.files = files;
        this.activity = activity;
    }

    public class ShareImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ShareImageViewHolder(Activity activity, View v) {
            super(v);
            ShareImageAdapter.this.activity = activity;


            image = v.findViewById(R.id.image_first);
            // FIT_XY stretches the image to the tile's bounds in both directions, so the picture's
            // aspect ratio is not kept.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position becomes its own view type, so each tile gets a holder of its own.
        return position;
    }

}
