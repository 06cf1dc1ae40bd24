/*
 * Shows the image named by the "image_url" intent extra, loaded through Glide, with a close
 * control that behaves exactly like pressing Back.
 */
package com.synerio.app.synerio.image_large;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.synerio.app.synerio.R;

public class ImageLarge_Activity extends Activity {
    public String IMAE_URL;
    public LinearLayout cross_img;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.getWindow().addFlags(1024);
        setContentView(R.layout.image_large_activity);
        this.cross_img = (LinearLayout) findViewById(R.id.cross_img);
        try {
            // If reading the extra fails, the URL stays null and Glide is still asked to load it.
            this.IMAE_URL = getIntent().getStringExtra("image_url");
        } catch (Exception e) {
        }
        // DiskCacheStrategy.ALL keeps both the fetched data and the resized result on disk, so
        // reopening the same URL can skip the network; the placeholder shows until the load
        // finishes.
        Glide.with(this).load(this.IMAE_URL).placeholder(R.drawable.picaso_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into((SubSamplingImage) findViewById(R.id.imageView));
        this.cross_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegating to onBackPressed keeps the close control and the system Back key on
                // one path.
                ImageLarge_Activity.this.onBackPressed();
            }
        });
    }
}
