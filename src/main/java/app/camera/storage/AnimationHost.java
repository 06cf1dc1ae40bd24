/*
 * Holds an Activity as its Context and an Animation field that the constructor leaves null.
 */
package app.camera.storage;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Animation;

public class AnimationHost {
    public Animation animation;
    public Context context;

    public AnimationHost(Activity activity) {
        this.context = activity;
    }

}
