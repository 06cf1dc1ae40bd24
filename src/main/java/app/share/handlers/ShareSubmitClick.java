/*
 * Submit click listener for the share screen: it copies the caption and note fields into
 * postCaption and postNote, calls the static createAlbum, then clears the shared camera image
 * list, the image settings and the saved "to_id".
 */
package app.share.handlers;

import android.view.View;

import com.synerio.app.synerio.share_services.Activity_Share_Services;
import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class ShareSubmitClick implements View.OnClickListener {
    public final Activity_Share_Services services;

    public ShareSubmitClick(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void onClick(View v) {
        try {
            // Title and description are read from the fields before createAlbum runs.
            services.postCaption = services.captionEdit.getText().toString();
            services.postNote = services.noteEdit.getText().toString();
            // If createAlbum or any later step throws, the catch swallows the exception and the
            // remaining cleanup steps are skipped.
            Activity_Share_Services.createAlbum(services);
            Main_Camera_Preview_Activity.imageFiles.clear();
            services.imageSettings.clearAll();
            services.prefsEditor.remove("to_id");
            services.prefsEditor.commit();
        } catch (Exception e) {
        }
    }
}
