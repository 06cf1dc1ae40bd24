package app.profile.serviceprovider.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.profile.service_provider.Service_Providers_Activity;

/**
 * Dialog button handler for the providers screen. The dialog is dismissed before the screen is
 * left, and text must not be null.
 */
public class ServiceProvidersDialogClick implements View.OnClickListener
{
    public final Service_Providers_Activity activity;
    public final String text;
    public final Dialog dialog;

    public ServiceProvidersDialogClick(Service_Providers_Activity activity, String text, Dialog dialog){
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // Result is unused: the dialog is always dismissed and the screen left
        text.contains("Something");
        dialog.dismiss();
        activity.onBackPressed();
    }
}
