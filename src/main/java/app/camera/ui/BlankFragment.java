/*
 * Fragment that only inflates blank_layout as its view and adds no behaviour of its own.
 */
package app.camera.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.tagnote.ContextFragment;
import com.synerio.app.synerio.R;

public class BlankFragment extends ContextFragment {

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null root, so the container's layout params are not applied to the root
		// view.
		View rootView = inflater.inflate(R.layout.blank_layout, null);
		return rootView;
	}

}
