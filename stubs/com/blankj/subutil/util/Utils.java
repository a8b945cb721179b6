// Stand-in for the app's blankj "subutil" module Utils (not served here): holds the Application
// for helpers that need a context.
package com.blankj.subutil.util;

import android.app.Application;

public final class Utils {

    private static Application sApplication;

    private Utils() {
    }

    /** Call once from Application.onCreate. */
    public static void init(Application app) {
        sApplication = app;
    }

    public static Application getApp() {
        if (sApplication == null) {
            throw new NullPointerException("Utils.init(Application) has not been called");
        }
        return sApplication;
    }
}
