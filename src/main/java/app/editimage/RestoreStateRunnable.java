package app.editimage;

import android.view.View;

import app.adapter.ProfileTabsAdapter;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

/**
 * Rebuilds the pager from the saved position, then deletes the saved edit keys.
 */
public class RestoreStateRunnable implements Runnable{
	public final MainEditImage_Activity activity;
	
	public RestoreStateRunnable(MainEditImage_Activity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		// Recover the activity state from before exiting
		// Recover the position of the of the activity
		int position = activity.prefs.getInt("edit_position", 0);
		//Disable the progress bar
		activity.progressBar.setVisibility(View.INVISIBLE);
		//Recover the image in the tabs
		activity.pagerAdapter = new ProfileTabsAdapter(activity.getSupportFragmentManager(),
        		activity.editedFiles.size());
		activity.pager.setAdapter(activity.pagerAdapter);
		// The adapter must be set first. The saved position defaults to 0 when absent.
		activity.pager.setCurrentItem(position);
		// Clear the saved edit state
		activity.prefsEditor.remove("imageEdit");
		activity.prefsEditor.remove("edit_position");
		// commit writes synchronously, so the keys are gone before run returns.
		activity.prefsEditor.commit();
	}

}
