/*
 * Loads the selected images of the share screen into its eight fixed preview views. run calls the
 * static prepareImageData first, then walks services.imageFiles. For each path it issues a load
 * through the request object returned by PopupHelper.requestFor and also sets the bitmap from
 * services.decodeBounds on the same view. All data comes from, and all results go to, fields of
 * the Activity_Share_Services instance passed in.
 */
package app.share.handlers;

import android.graphics.Bitmap;

import app.helper.PopupHelper;

import com.synerio.app.synerio.share_services.Activity_Share_Services;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Runnable that fills up to eight image views from services.imageFiles. It sets views directly, so
 * it must run on the main thread.
 */
public class ShareImagesLoader implements Runnable {
    /**
     * Screen whose imageFiles list, decodeBounds method and eight image views this runnable uses.
     */
    public final Activity_Share_Services services;

    public ShareImagesLoader(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void run() {
        // Runs first because the loop below reads imageFiles only after this call.
        Activity_Share_Services.prepareImageData(services);
        services.imageFiles.size();
        // Each index has a fixed view: 0 goes to imageFirst and so on up to 7 for
        // imageEight. Paths from index 8 on are ignored, and an empty list touches no view.
        // Example: three paths fill views One to Three and leave Four to Eight unchanged.
        for (int i = 0; i < services.imageFiles.size(); i++) {
            if (i == 0) {
                // Each branch builds a fresh StringBuilder and passes it with the list, the index,
                // an empty string and the screen to requestFor; only the target view changes
                // between branches.
                StringBuilder builder = new StringBuilder();
                // DiskCacheStrategy.ALL asks Glide to keep both the source data and transformed
                // results on disk, so a repeat load of the same path can come from the disk cache.
                PopupHelper.requestFor(services.imageFiles, i, builder, "", services).load(services.imageFiles.get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(services.imageFirst);
                // decodeBounds reads the same path string, and its bitmap is set on the view right
                // after the Glide request for that view is issued.
                Bitmap bitmap = services.decodeBounds(services.imageFiles.get(i));
                services.imageFirst.setImageBitmap(bitmap);
            } else if (i == 1) {
                StringBuilder builder = new StringBuilder();
                PopupHelper.requestFor(services.imageFiles, i, builder, "", services).load(services.imageFiles.get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(services.imageSecond);
                Bitmap bitmap = services.decodeBounds(services.imageFiles.get(i));
                services.imageSecond.setImageBitmap(bitmap);
            } else if (i == 2) {
                StringBuilder builder = new StringBuilder();
                PopupHelper.requestFor(services.imageFiles, i, builder, "", services).load(services.imageFiles.get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(services.imageThird);
                Bitmap bitmap = services.decodeBounds(services.imageFiles.get(i));
                services.imageThird.setImageBitmap(bitmap);
            } else if (i == 3) {
                StringBuilder builder = new StringBuilder();
                PopupHelper.requestFor(services.imageFiles, i, builder, "", services).load(services.imageFiles.get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(services.imageFourth);
                Bitmap bitmap = services.decodeBounds(services.imageFiles.get(i));
                services.imageFourth.setImageBitmap(bitmap);
            } else if (i == 4) {
                StringBuilder builder = new StringBuilder();
                PopupHelper.requestFor(services.imageFiles, i, builder, "", services).load(services.imageFiles.get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(services.imageFifth);
                Bitmap bitmap = services.decodeBounds(services.imageFiles.get(i));
                services.imageFifth.setImageBitmap(bitmap);
            } else if (i == 5) {
                StringBuilder builder = new StringBuilder();
                PopupHelper.requestFor(services.imageFiles, i, builder, "", services).load(services.imageFiles.get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(services.imageSixth);
                Bitmap bitmap = services.decodeBounds(services.imageFiles.get(i));
                services.imageSixth.setImageBitmap(bitmap);
            } else if (i == 6) {
                StringBuilder builder = new StringBuilder();
                // Index 6 follows the same steps as index 0 with imageSeven as the target.
                PopupHelper.requestFor(services.imageFiles, i, builder, "", services).load(services.imageFiles.get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(services.imageSeven);
                Bitmap bitmap = services.decodeBounds(services.imageFiles.get(i));
                services.imageSeven.setImageBitmap(bitmap);
            } else if (i == 7) {
                StringBuilder builder = new StringBuilder();
                PopupHelper.requestFor(services.imageFiles, i, builder, "", services).load(services.imageFiles.get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(services.imageEight);
                Bitmap bitmap = services.decodeBounds(services.imageFiles.get(i));
                services.imageEight.setImageBitmap(bitmap);
            }
        }
    }
}
