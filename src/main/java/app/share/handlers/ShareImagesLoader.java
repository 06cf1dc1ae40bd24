package app.share.handlers;

import android.graphics.Bitmap;

import app.helper.PopupHelper;

import com.synerio.app.synerio.share_services.Activity_Share_Services;

/**
 * Runnable that fills up to eight image views from services.imagePaths. It sets views directly, so
 * it must run on the main thread.
 */
public class ShareImagesLoader implements Runnable {
    public final Activity_Share_Services services;

    public ShareImagesLoader(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void run() {
        // Runs first because the loop below reads imagePaths only after this call.
        Activity_Share_Services.prepareImages(services);
        services.imagePaths.size();
        // Each index has a fixed view: 0 goes to imageViewOne and so on up to 7 for
        // imageViewEight. Paths from index 8 on are ignored, and an empty list touches no view.
        // Example: three paths fill views One to Three and leave Four to Eight unchanged.
        for (int i = 0; i < services.imagePaths.size(); i++) {
            if (i == 0) {
                StringBuilder builder = new StringBuilder();
                // Each slot starts a request through PopupHelper.requestFor on its view and then
                // also sets a bitmap from decodeBitmap on the same view.
                PopupHelper.requestFor(services.imagePaths, i, builder, "", services).a(services.imagePaths.get(i)).a(c.d.a.n.n.k.a).a(services.imageViewOne);
                Bitmap bitmap = services.decodeBitmap(services.imagePaths.get(i));
                services.imageViewOne.setImageBitmap(bitmap);
            } else if (i == 1) {
                StringBuilder builder = new StringBuilder();
                PopupHelper.requestFor(services.imagePaths, i, builder, "", services).a(services.imagePaths.get(i)).a(c.d.a.n.n.k.a).a(services.imageViewTwo);
                Bitmap bitmap = services.decodeBitmap(services.imagePaths.get(i));
                services.imageViewTwo.setImageBitmap(bitmap);
            } else if (i == 2) {
                StringBuilder builder = new StringBuilder();
                PopupHelper.requestFor(services.imagePaths, i, builder, "", services).a(services.imagePaths.get(i)).a(c.d.a.n.n.k.a).a(services.imageViewThree);
                Bitmap bitmap = services.decodeBitmap(services.imagePaths.get(i));
                services.imageViewThree.setImageBitmap(bitmap);
            } else if (i == 3) {
                StringBuilder builder = new StringBuilder();
                PopupHelper.requestFor(services.imagePaths, i, builder, "", services).a(services.imagePaths.get(i)).a(c.d.a.n.n.k.a).a(services.imageViewFour);
                Bitmap bitmap = services.decodeBitmap(services.imagePaths.get(i));
                services.imageViewFour.setImageBitmap(bitmap);
            } else if (i == 4) {
                StringBuilder builder = new StringBuilder();
                PopupHelper.requestFor(services.imagePaths, i, builder, "", services).a(services.imagePaths.get(i)).a(c.d.a.n.n.k.a).a(services.imageViewFive);
                Bitmap bitmap = services.decodeBitmap(services.imagePaths.get(i));
                services.imageViewFive.setImageBitmap(bitmap);
            } else if (i == 5) {
                StringBuilder builder = new StringBuilder();
                PopupHelper.requestFor(services.imagePaths, i, builder, "", services).a(services.imagePaths.get(i)).a(c.d.a.n.n.k.a).a(services.imageViewSix);
                Bitmap bitmap = services.decodeBitmap(services.imagePaths.get(i));
                services.imageViewSix.setImageBitmap(bitmap);
            } else if (i == 6) {
                StringBuilder builder = new StringBuilder();
                PopupHelper.requestFor(services.imagePaths, i, builder, "", services).a(services.imagePaths.get(i)).a(c.d.a.n.n.k.a).a(services.imageViewSeven);
                Bitmap bitmap = services.decodeBitmap(services.imagePaths.get(i));
                services.imageViewSeven.setImageBitmap(bitmap);
            } else if (i == 7) {
                StringBuilder builder = new StringBuilder();
                PopupHelper.requestFor(services.imagePaths, i, builder, "", services).a(services.imagePaths.get(i)).a(c.d.a.n.n.k.a).a(services.imageViewEight);
                Bitmap bitmap = services.decodeBitmap(services.imagePaths.get(i));
                services.imageViewEight.setImageBitmap(bitmap);
            }
        }
    }
}
