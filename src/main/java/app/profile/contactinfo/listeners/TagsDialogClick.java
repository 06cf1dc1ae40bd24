package app.profile.contactinfo.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Tags_Activity;

public class TagsDialogClick implements View.OnClickListener
{
    public final Tags_Activity activity;
    public final String text;
    public final Dialog dialog;

    public TagsDialogClick(Tags_Activity activity, String text, Dialog dialog){
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // The dialog is dismissed on both branches. Only text containing "Something" also
        // leaves the screen, and a null text throws first.
        if(text.contains("Something"))
        {
            dialog.dismiss();
            activity.onBackPressed();
        }
        else
            dialog.dismiss();
    }
}
