/*
 * Handles the change-language button by reading the row the language adapter marks as selected,
 * then building a confirmation dialog sized to the screen. The dialog is stored in the activity's
 * alertDialog field and its view in rootView. That shared state lets LanguageSelectListener (Yes)
 * and DismissDialogListener (No) dismiss the same dialog later. With no selection, only a toast is
 * shown.
 */
package app.language.ui;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.LanguageAdapter;
import app.metrics.ScreenMetrics;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.multi_language.Change_Language_Activity;

public class LanguageChangeClickListener implements View.OnClickListener {
    public final Change_Language_Activity activity;

    public LanguageChangeClickListener(Change_Language_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int selectedPosition = LanguageAdapter.selectedPosition;
        // selectedPosition is a static field on LanguageAdapter, and -1 means no row has been
        // picked yet. Any other value is used directly as an index into languageItems.
        if (selectedPosition == -1) {
            Toast.makeText(activity, activity.getResources().getString(R.string.atleast_select_one), Toast.LENGTH_SHORT).show();
        } else {
            String language_name = activity.languageItems.get(selectedPosition).value;
            String language_item_name = activity.languageItems.get(selectedPosition).value;

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            LayoutInflater inflater =  activity.getLayoutInflater();
            activity.screenHelper = new ScreenMetrics(activity);
            double diagonalInches =  ScreenMetrics.getScreenDiagonal(activity);
            // Picks the layout by physical screen diagonal in inches. For example, 5.5 gives
            // exit_from_sps, 7.0 gives the large variant, and exactly 9 or 10 gives the xlarge
            // variant.
            if(diagonalInches <= 6.5){
                activity.rootView = inflater.inflate(R.layout.exit_from_sps, null);
            }else if(diagonalInches > 6.5 && diagonalInches < 9)
                activity.rootView = inflater.inflate(R.layout.exit_from_sps_large, null);
            else if(diagonalInches >= 9)
                activity.rootView = inflater.inflate(R.layout.exit_from_sps_xlarge, null);
            alertDialogBuilder.setView(activity.rootView);

            // The dialog is assigned to the activity before any buttons are wired, because both
            // button listeners dismiss activity.alertDialog rather than a local reference.
            activity.alertDialog = alertDialogBuilder.create();
            activity.alertDialog.setCanceledOnTouchOutside(true);
            activity.alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            Typeface lightFont = Typeface.createFromAsset(activity.getAssets(), "QTDoghausLight Regular.ttf");
            TextView tv_exit_text = (TextView) activity.rootView.findViewById(R.id.exit_text);
            TextView tv_yes = (TextView) activity.rootView.findViewById(R.id.yes_txt);
            TextView tv_no = (TextView) activity.rootView.findViewById(R.id.no_txt);
            TextView tv_title = (TextView) activity.rootView.findViewById(R.id.title);
            tv_title.setTypeface(lightFont,Typeface.BOLD);
            tv_exit_text.setText(activity.getResources().getString(R.string.want_to_change_language)+" "+language_item_name+"?");
            // The position is captured now, so Yes applies the row chosen when the prompt opened,
            // even if the adapter's static selection changes afterwards.
            tv_yes.setOnClickListener(new LanguageSelectListener(activity,selectedPosition));
            tv_no.setOnClickListener(new DismissDialogListener(activity));
            activity.alertDialog.show();
        }
    }
}
