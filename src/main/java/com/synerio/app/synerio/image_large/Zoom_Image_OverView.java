/*
 * Opens an image from a local file path passed as the "image_url" extra and decodes it directly
 * with BitmapFactory. Leaving by the close control or by Back stores "zooms" under the "editing"
 * key of the default shared preferences. The editor is created once in onCreate and reused for
 * each write.
 */
package com.synerio.app.synerio.image_large;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.synerio.app.synerio.R;

public class Zoom_Image_OverView extends Activity {
    
    public String IMAE_URL;
    
    public LinearLayout cross_img;
    
    public SharedPreferences.Editor editor2;
    
    public SharedPreferences sharedPreferences2;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoom_overview_image);

        sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(this);
        editor2 = sharedPreferences2.edit();

        this.cross_img = (LinearLayout) findViewById(R.id.cross_img);
       
        try {
            // A failed read leaves IMAE_URL null.
            this.IMAE_URL = getIntent().getStringExtra("image_url");
        } catch (Exception e) {
        }
        SubSamplingImage mImageView = (SubSamplingImage) findViewById(R.id.imageView);

        float dpi = getResources().getDisplayMetrics().density;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Prefixing with "" turns a null path into the text "null"; decodeFile returns null
            // when the file cannot be decoded, and ARGB_8888 uses four bytes per pixel.
            mImageView.setImageBitmap(BitmapFactory.decodeFile("" + this.IMAE_URL, options));
        } catch (Exception e) {
        }

        this.cross_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is committed before leaving, and onBackPressed below then writes the
                // same value again.
                Zoom_Image_OverView.this.editor2.putString("editing", "zooms");
                Zoom_Image_OverView.this.editor2.commit();
                Zoom_Image_OverView.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        try {
            // commit writes synchronously, so the value is stored before this method returns; it
            // runs after super.onBackPressed has begun finishing the activity.
            this.editor2.putString("editing", "zooms");
            this.editor2.commit();
        } catch (Exception e) {
        }
    }
}
