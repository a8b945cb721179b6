/*
 * Has no state: onStart and onStop do nothing, and loginGoogle ignores the activity and calls the
 * callback synchronously, before returning, with null.
 */
package com.zallavia.seaonlie.google;

import android.app.Activity;

/**
 * Entry point of the Google sign-in on the login screen. No Google sign-in service is set up for
 * this app, so a sign-in answers at once with no account (null), meaning "not signed in". The
 * lifecycle hooks have nothing to connect or release.
 */
public class ThridGoogleProxy {

    public static void onStart() {
    }

    public static void onStop() {
    }

    public static void loginGoogle(Activity activity, ThridGoogleCallback callback) {
        // A null callback makes the call a no-op.
        if (callback != null) {
            callback.result(null);
        }
    }
}
