package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class OpenTagImageClickListener implements View.OnClickListener {
    public final CameraFragment owner;

    public OpenTagImageClickListener(CameraFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent tagIntent = new Intent(owner.getActivity(), Image_Taging_Sliding.class);
        // "from" marks the caller as main. tag_image_pos carries imageFile as text, or "null" when
        // it is null.
        tagIntent.putExtra("from", "main");
        tagIntent.putExtra("tag_image_pos", "" + owner.imageFile);
        owner.startActivity(tagIntent);
    }
}
