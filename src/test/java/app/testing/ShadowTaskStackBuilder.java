/*
 * Replaces TaskStackBuilder.startActivities(Bundle) so that the builder's intents are started from
 * the context it was created with.
 */
package app.testing;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric keeps no record of a task stack that TaskStackBuilder starts (it goes through
 * startActivitiesAsUser); with @Config(shadows = ShadowTaskStackBuilder.class) the stack is started
 * through its source's startActivities, so shadowOf(activity).getNextStartedActivity() sees it.
 */
@Implements(TaskStackBuilder.class)
public class ShadowTaskStackBuilder {

    @RealObject
    private TaskStackBuilder real;

    @Implementation
    protected void startActivities(Bundle options) {
        // TaskStackBuilder has no getter for its source context, so the framework's private field
        // is read by name.
        Context source = ReflectionHelpers.getField(real, "mSourceContext");
        // The whole intent array and the options go through the context, which Robolectric records
        // as started activities.
        source.startActivities(real.getIntents(), options);
    }
}
