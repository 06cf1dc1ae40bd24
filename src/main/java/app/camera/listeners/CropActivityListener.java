/*
 * Click handler that opens Crop_ImageEdit_Backside_Activity from the Edit_Album_Image activity
 * with the extras "position" and "crop". Position is always sent as 0, whatever editImage.position
 * holds.
 */
package app.camera.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.ImageEditing.Crop_ImageEdit_Backside_Activity;
import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

public class CropActivityListener implements View.OnClickListener {

    private final Edit_Album_Image editImage;

    public CropActivityListener(Edit_Album_Image editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View arg0) {
        String positionString =""+editImage.position;
        Intent intent = new Intent(editImage,Crop_ImageEdit_Backside_Activity.class);
        intent.putExtra("position",0);
        intent.putExtra("crop","crop");
        editImage.startActivity(intent);
    }
}
