package app.profile.contactinfo.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.synerio.app.synerio.profile.contact_info.Tags_Activity;

public class TagsDismissListener implements DialogInterface.OnDismissListener
{
    public final Tags_Activity activity;
    public final Dialog dialog;

    public TagsDismissListener(Tags_Activity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The stored dialog is dismissed again, then the screen is left, so every dismissal path
     * leaves it.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        dialog.dismiss();
        activity.onBackPressed();
    }
}
