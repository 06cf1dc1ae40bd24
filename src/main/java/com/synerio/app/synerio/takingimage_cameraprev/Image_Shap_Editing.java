package com.synerio.app.synerio.takingimage_cameraprev;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.sps.prefs.BitmapLoader;
import app.camera.storage.ImageFileManager;

import com.synerio.app.synerio.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Activity that provides image saturation editing functionality.
 * Allows users to adjust image saturation using a seekbar.
 * Displays a preview image with real-time saturation adjustments.
 */
public class Image_Shap_Editing extends Activity {

    // UI Components
    public ImageView ivExampleImage;
    public SeekBar sbSeekBar;

    // Image manipulation components
    public Bitmap bmpSample, bmpOriginal, bmpEdited;
    public Paint paint;
    public ColorMatrix colorMatrix;
    public ColorMatrixColorFilter colorMatrixFilter;
    public Canvas canvas;

    // Data storage
    public ArrayList<File> files = new ArrayList<File>();
    public int pos;
    public BitmapLoader bitmapLoader;
    public ImageFileManager imageFileManager;

    /**
     * Initialize the activity and set up the image editing interface.
     * Loads the selected image and prepares the seekbar for saturation adjustment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_sharp_activity);

        // Get UI references
        ivExampleImage = (ImageView) findViewById(R.id.iv_exampleimage);
        imageFileManager = new ImageFileManager();
        files = imageFileManager.collectCameraFiles();

        // Get selected image position from intent
        Intent intent = getIntent();
        pos = intent.getIntExtra("position", 10);
        // The position indexes the list from collectCameraFiles. It must be in range, or get
        // throws IndexOutOfBoundsException.
        File file = files.get(pos);

        // Initialize image manipulation objects
        colorMatrix = new ColorMatrix();
        colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
        paint = new Paint();
        paint.setColorFilter(colorMatrixFilter);
        bitmapLoader = new BitmapLoader();

        // Load and display example image
        bmpSample = BitmapLoader.decodeSampled(file.getAbsolutePath(), 500, 250);
        Bitmap bmp = bmpSample;
        ivExampleImage.setImageBitmap(bmp);

        String str = "" + files;

        // Prepare bitmaps for processing
        bmpOriginal = bmpSample;
        bmpEdited = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bmpEdited);

        // Configure seekbar for saturation adjustment
        sbSeekBar = (SeekBar) findViewById(R.id.sb_seekbar);
        sbSeekBar.setMax(100);
        sbSeekBar.setKeyProgressIncrement(1);
        // The listener is attached only after this call, so no callback fires here. The preview
        // keeps showing the unfiltered bmpSample until the slider first moves.
        sbSeekBar.setProgress(100);

        sbSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            /**
             * Handle seekbar progress changes.
             * Adjusts image saturation based on seekbar position.
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0..100 to saturation 0.0..1.0. For example, 50 gives 0.5. At 0 the
                // image is grayscale, and at 1 the colors are unchanged.
                float saturation = progress / 100.0f;
                colorMatrix.setSaturation(saturation);
                
                // ColorMatrixColorFilter copies the matrix when it is built. A new filter is
                // needed after each setSaturation, or the paint would keep the previous
                // saturation.
                colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
                paint.setColorFilter(colorMatrixFilter);
                
                // The source is always the unfiltered bmpOriginal, so successive adjustments
                // replace each other instead of stacking.
                canvas.drawBitmap(bmpOriginal, 0, 0, paint);
                ivExampleImage.setImageBitmap(bmpEdited);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Not used
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used
            }
        });
    }
}
