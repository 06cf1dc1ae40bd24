package com.synerio.app.synerio.image_large;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import c.d.a.b_2;
import c.d.a.i_2;
import c.d.a.n.n.k;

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
            this.IMAE_URL = getIntent().getStringExtra("image_url");
        } catch (Exception e) {
        }
        ((i_2) ((i_2) b_2.a(this).a(this.IMAE_URL).a(R.drawable.picaso_placeholder)).a(k.a)).a((SubSamplingImage) findViewById(R.id.imageView));
        this.cross_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageLarge_Activity.this.onBackPressed();
            }
        });
    }
}
