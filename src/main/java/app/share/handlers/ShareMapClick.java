package app.share.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
        // "clicked_address" carries the address text shown in R.id.user_address, so
        // the reader must get it as a String.
        TextView address = (TextView) services.findViewById(R.id.user_address);
        userMap.putExtra("clicked_address", address.getText().toString());
        services.startActivity(userMap);
    }
}
