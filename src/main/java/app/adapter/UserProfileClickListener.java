/*
 * Opens Indivisual_Profile_Without_Login for the customer at a fixed position, passing its
 * providerId as the "user_id" extra; the list entry is looked up in the adapter only when the
 * click happens.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

public class UserProfileClickListener implements View.OnClickListener {


    public final int position;
    public final CustomerAdapter adapter;

    public UserProfileClickListener(CustomerAdapter adapter, int position){

        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.activity, Indivisual_Profile_Without_Login.class);
        intent.putExtra("user_id", adapter.customers.get(position).providerId);
        adapter.activity.startActivity(intent);
    }
}
