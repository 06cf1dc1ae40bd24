/*
 * Opens the individual profile of the author of the fourth album post, at index 3, in
 * Company_Profile_New.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

public class CompanyProfileListItem3ClickListener implements View.OnClickListener {
    public final Company_Profile_New company;

    public CompanyProfileListItem3ClickListener(Company_Profile_New company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        try{
            // With fewer than four posts, or a null albumPosts, this throws and the empty catch
            // swallows it. For example, three posts make get(3) fail and the click does nothing.
            String user_id = company.albumPosts.get(3).userId;
            Intent user_profile=new Intent(company,Indivisual_Profile_Without_Login.class);
            user_profile.putExtra("user_id",user_id);
            company.startActivity(user_profile);
        }catch (Exception e){

        }
    }
}
