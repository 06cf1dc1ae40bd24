/*
 * Builds and shows full-screen tutorial overlays, each holding a check box and an OK button.
 * showTutorial compares its mode string against a fixed list, builds a translucent Dialog,
 * inflates that screen's layout into it, and hands the dialog, the box and this object to a check
 * listener and a click listener. On OK, a click listener such as ChatClickListener dismisses the
 * dialog, writes the box state as "true" or "false" through prefs.editor under a per-screen key,
 * then commits. Construct the object first so prefs exists, then call showTutorial as often as
 * needed; each call creates a new dialog.
 */
package app.dialog.prefs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import app.sps.prefs.DemoScreenPrefs;
import app.helper.PopupHelper;

import com.synerio.app.synerio.R;

public class TutorialDialogs {

    /**
     * Used both to build each Dialog and to get the LayoutInflater; a dialog window needs a
     * context with a live window token, such as a running Activity, or show() throws the
     * BadTokenException caught at the end of showTutorial.
     */
    public Context context;
    /**
     * Created once per TutorialDialogs in the constructor; click listeners reach its editor as
     * tutorialDialogs.prefs.editor, so every tutorial shown by one instance writes through this
     * same object.
     */
    public DemoScreenPrefs prefs;

    public TutorialDialogs(Context context) {

        this.context = context;

        new AlertDialog.Builder(context).create();
        prefs = new DemoScreenPrefs(context);
    }

    /**
     * Matching is exact and case-sensitive through equals, so a mode that differs in spelling or
     * case, or any unknown mode, falls through to the final else and returns with no dialog. A
     * null mode throws NullPointerException at the first equals. Nothing guards against repeat
     * calls, so calling twice shows a second overlay over the first.
     */
    public void showTutorial(String mode) {

        // Each matching branch assigns this exactly once and the final else returns, which is what
        // lets the compiler accept the dialog.show() call after the chain as definitely assigned.
        final Dialog dialog;
        final CheckBox cBoxShow;
        TextView dialogButton;
        LayoutInflater layoutInflater;

        if (mode.equals("login_screen")) {

            // Login overlay, where the mode name and the stored key coincide, since
            // LoginClickListener writes login_screen. For example, with the box ticked and OK
            // tapped, the dialog is dismissed and login_screen is put as "true" and committed;
            // with the box clear it gets "false".
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            // Cancelling the dialog this way, or with the back button, skips the OK listener
            // entirely, so nothing is written for this screen and its key is left untouched.
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            // dimAmount runs from 0, no dimming, to 1, fully dark; every branch uses 0.75, so
            // changing it means editing each branch.
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            // inflates the layout into the dialog and returns the "don't show again" check box
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.login_totorial_screen, null, dialog, R.id.donot_cbk);
            // Looked up only after inflate has placed the layout in the dialog, because
            // findViewById would return null before that. If the layout lacks donot_ok, the null
            // result makes the setOnClickListener call throw before the dialog is shown.
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new TutorialNoOpCheckListener(this));
            // The click listener reads cBoxShow.isChecked() itself at tap time, so the saved value
            // reflects the box as it stands when OK is pressed, whatever toggles came before.
            dialogButton.setOnClickListener(new LoginClickListener(this, dialog, cBoxShow));

        } else if (mode.equals("without_login_feed")) {

            // Same window setup as the login overlay, with only the layout and the two listeners
            // changing between modes; edits to size, dim, animation or the PopupHelper calls must
            // be repeated in each branch.
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.home_without_login_totorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new TutorialNoOpCheckListener(this));
            dialogButton.setOnClickListener(new WithoutLoginFeedClickListener(this, dialog, cBoxShow));

        } else if (mode.equals("my_customer_feed")) {

            // Mode my_customer_feed; its layout my_customer_totorial must also contain the shared
            // ids donot_cbk and donot_ok.
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.my_customer_totorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new TutorialNoOpCheckListener(this));
            dialogButton.setOnClickListener(new MyCustomerFeedClickListener(this, dialog, cBoxShow));

        } else if (mode.equals("sp_reg_third_act")) {

            // Mode sp_reg_third_act; as in every branch, the dialog is built here but appears only
            // when show() runs after the chain.
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.sp_reg_third_act_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new TutorialNoOpCheckListener(this));
            dialogButton.setOnClickListener(new SpRegThirdActTutorialClickListener(this, dialog, cBoxShow));

        } else if (mode.equals("sp_reg_activity")) {
            // Mode sp_reg_activity uses SpRegActivityClickListener, while my_service_feed below
            // uses the separate SpRegActivityClickListener2, so the two modes have different OK
            // listeners.
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.sp_reg_activity_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new TutorialNoOpCheckListener(this));
            dialogButton.setOnClickListener(new SpRegActivityClickListener(this, dialog, cBoxShow));


        } else if (mode.equals("my_service_feed")) {

            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.my_service_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new TutorialNoOpCheckListener(this));
            dialogButton.setOnClickListener(new SpRegActivityClickListener2(this, dialog, cBoxShow));
        } else if (mode.equals("edit_profile_activity")) {

            // Mode edit_profile_activity; neither its layout nor its listener name repeats the
            // mode string, so callers must pass the mode text exactly as written.
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.ind_edit_pro_act_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new TutorialNoOpCheckListener(this));
            dialogButton.setOnClickListener(new IndEditProActTutorialClickListener(this, dialog, cBoxShow));

        } else if (mode.equals("camera_screen")) {

            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.camera_layout_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new TutorialNoOpCheckListener(this));
            dialogButton.setOnClickListener(new CameraScreenTutorialClickListener(this, dialog, cBoxShow));
        } else if (mode.equals("image_edit_screen")) {

            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.edit_image_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new TutorialNoOpCheckListener(this));
            dialogButton.setOnClickListener(new ImageEditTutorialClickListener(this, dialog, cBoxShow));

        } else if (mode.equals("tag_image_screen")) {

            // Mode tag_image_screen, whose listener writes under tag_image_tutorial rather than
            // the mode name. Tracing it: the box is left clear, OK is tapped, the dialog is
            // dismissed, and tag_image_tutorial is put as the string "false", not a boolean, then
            // committed.
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.tag_image_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new TutorialNoOpCheckListener(this));
            dialogButton.setOnClickListener(new TagImageClickListener(this, dialog, cBoxShow));

        } else if (mode.equals("search_activity")) {

            // Mode search_activity: SearchCheckedListener has an empty callback, so toggling the
            // box saves nothing until SearchClickListener stores search_activity_tutorial on OK.
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.seacrch_activity_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new SearchCheckedListener(this));
            dialogButton.setOnClickListener(new SearchClickListener(this, dialog, cBoxShow));

        } else if (mode.equals("chat_activity")) {

            // Mode chat_activity follows the search pattern, with ChatClickListener storing
            // chat_activity_tutorial when OK is tapped.
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.chat_activity_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new ChatCheckedListener(this));
            dialogButton.setOnClickListener(new ChatClickListener(this, dialog, cBoxShow));

        } else if (mode.equals("company_profile_screen")) {

            // Mode company_profile_screen: CompanyProfileClickListener stores the result under
            // company_profile_tutorial.
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.header_layout_new_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new CompanyProfileCheckedListener(this));
            dialogButton.setOnClickListener(new CompanyProfileClickListener(this, dialog, cBoxShow));

        } else if (mode.equals("company_profile_wl_screen")) {

            // Mode company_profile_wl_screen: CompanyProfileWlClickListener stores under
            // company_profile__wl_tutorial, spelled with two underscores, so any lookup of that
            // flag must use exactly that key.
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.header_layout_new_wl_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new CompanyProfileWlCheckedListener(this));
            dialogButton.setOnClickListener(new CompanyProfileWlClickListener(this, dialog, cBoxShow));
        } else if (mode.equals("user_profile_screen")) {

            // Mode user_profile_screen: UserProfileClickListener stores the result under
            // user_profile_tutorial.
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.user_profile_feed_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new UserProfileCheckedListener(this));
            dialogButton.setOnClickListener(new UserProfileClickListener(this, dialog, cBoxShow));
        } else if (mode.equals("indi_prof_wl_screen")) {

            // Mode indi_prof_wl_screen shows user_profile_feed_wl_tutorial with
            // TutorialDismissListener on OK.
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.user_profile_feed_wl_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new TutorialNoOpCheckListener(this));
            dialogButton.setOnClickListener(new TutorialDismissListener(this, dialog, cBoxShow));

        } else if (mode.equals("category_screen")) {

            // Mode category_screen is the only one that uses ProfileNoOpCheckListener; its OK
            // listener is ProfWlTutorialClickListener.
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.category_activity_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new ProfileNoOpCheckListener(this));
            dialogButton.setOnClickListener(new ProfWlTutorialClickListener(this, dialog, cBoxShow));
        } else if (mode.equals("cunsumer_email_screen")) {

            // Mode cunsumer_email_screen, matched only with that exact spelling.
            layoutInflater = LayoutInflater.from(context);
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            PopupHelper.configure(dialog, 2, 1);
            cBoxShow = (CheckBox) PopupHelper.inflate(layoutInflater, R.layout.cunsumer_email_confirm_tutorial, null, dialog, R.id.donot_cbk);
            dialogButton = (TextView) dialog.findViewById(R.id.donot_ok);


            cBoxShow.setOnCheckedChangeListener(new TutorialNoOpCheckListener(this));
            dialogButton.setOnClickListener(new ProfWlTutorialClickListener2(this, dialog, cBoxShow));
        } else {
            // Unknown mode: returning before show() means nothing is displayed and no listener is
            // created.
            return;
        }

        // The window is added at show(), which throws BadTokenException when the context's window
        // token is no longer valid, as after its Activity has finished; that case is dropped
        // silently.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // the host window is already gone; nothing to show
        } catch (Exception e) {
            // Any other Exception from show() is printed and swallowed, so showTutorial never
            // passes one back to its caller.
            e.printStackTrace();
        }
    }
}
