// Stand-in for AndroidAutoSize's onAdaptListener (not served here): called around the density
// adaptation of each activity.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    /** Before the activity is adapted; the design size may still be changed here. */
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
