/*
 * Click handler that ignores every click; it keeps the given title and does not keep the fragment.
 */
package app.camera.ui;

import android.view.View;

/**
 * Click handler that does nothing.
 */
public class NoOpClickListener implements View.OnClickListener {
	public final String title;

	public NoOpClickListener(CameraFragment2 owner, String title) {
		this.title = title;
	}

	@Override
	public void onClick(View v) {
		return;
	}
}
