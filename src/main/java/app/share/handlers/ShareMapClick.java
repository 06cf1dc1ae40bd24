package app.share.handlers;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.map.Map_Activity;
import com.synerio.app.synerio.share_services.Activity_Share_Services;

public class ShareMapClick implements View.OnClickListener {
    public final Activity_Share_Services services;

    public ShareMapClick(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void onClick(View v) {
        Intent userMap = new Intent(services, Map_Activity.class);
        // "clicked_address" carries the int resource id R.id.user_address, not address text, so
        // the reader must get it as an int.
        userMap.putExtra("clicked_address", R.id.user_address);
        services.startActivity(userMap);
    }
}
