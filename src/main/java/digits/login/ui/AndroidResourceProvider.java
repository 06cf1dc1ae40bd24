/*
 * Wraps the Resources it is given as a ResourceProvider, keeping them in a public final field.
 */
package digits.login.ui;

import android.content.res.Resources;

/**
 * The texts of the app's own resources.
 */
public class AndroidResourceProvider implements ResourceProvider {
    public final Resources resources;

    public AndroidResourceProvider(Resources resources) {
        this.resources = resources;
    }
}
