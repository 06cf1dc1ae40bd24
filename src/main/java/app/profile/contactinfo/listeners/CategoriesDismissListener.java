package app.profile.contactinfo.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.synerio.app.synerio.profile.contact_info.Categories_List_Activity;

public class CategoriesDismissListener implements DialogInterface.OnDismissListener
{
    public final Categories_List_Activity activity;
    public final Dialog dialog;

    public CategoriesDismissListener(Categories_List_Activity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The stored dialog is dismissed again, then the screen is left, so every way of closing the
     * dialog leaves it.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        dialog.dismiss();
        activity.onBackPressed();
    }
}
