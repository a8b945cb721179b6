/*
 * Application base that sets up both Utils holders at start and tracks foreground state through
 * activity lifecycle callbacks. A counter of started activities and a flag are shared by the start
 * and stop callbacks. The first start fires intoForeground, and the stop that brings the counter
 * to zero fires intoBackGround; subclasses override both. Lifecycle callbacks run on the main
 * thread, so the plain fields need no locking.
 */
package com.caldalor.architecture;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.subutil.util.Utils;
import com.kunminx.architecture.BaseApplication;

/**
 * Application base: initialises the util holders and reports when the app enters or leaves the
 * foreground, counted by started activities.
 */
public class CustomBaseApplication extends BaseApplication {

    /**
     * Cleared by the first page that checks the clipboard for a shared location, so the check
     * runs once per process.
     */
    public boolean canShowJumpToSharePointDialog = true;

    /**
     * Counts activities between onStart and onStop. The foreground flag records whether this count
     * has left zero.
     */
    private int startedActivities = 0;
    private boolean foreground = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both holders are set here because Application.onCreate runs before any activity, so code
        // reached from the first activity can already use them.
        Utils.init(this);
        com.blankj.utilcode.util.Utils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // The count goes up before the flag check. After a rotation restart the flag is
                // still true, so the restart only restores the count.
                startedActivities++;
                if (!foreground) {
                    foreground = true;
                    intoForeground();
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            // Worked case: a single activity rotating drops the count to 0 but keeps foreground
            // true, so its restart lifts the count back to 1 without calling intoForeground.
            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Rotation stops and restarts an activity; isChangingConfigurations keeps that
                // from counting as going to the background.
                if (--startedActivities == 0 && !activity.isChangingConfigurations()) {
                    // The flag is cleared before the callback so that the next first start reports
                    // foreground again.
                    foreground = false;
                    intoBackGround();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /** Called when the first activity starts after the app was in the background. */
    protected void intoForeground() {
    }

    /** Called when the last started activity stops. */
    protected void intoBackGround() {
    }
}
