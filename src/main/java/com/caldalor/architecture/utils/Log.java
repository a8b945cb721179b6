/*
 * Logging facade with the same five levels as android.util.Log, each printing only when
 * BasePath.isLogDebug is set. The flag is a final field fixed when BasePath loads, so it cannot be
 * switched while the app runs.
 */
package com.caldalor.architecture.utils;

import com.caldalor.architecture.BasePath;

/**
 * android.util.Log that prints only when BasePath.isLogDebug is on.
 */
public class Log {

    public static void v(String tag, String msg) {
        if (BasePath.isLogDebug) {
            // String.valueOf turns a null message into the text "null" rather than passing null
            // on.
            android.util.Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (BasePath.isLogDebug) {
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (BasePath.isLogDebug) {
            android.util.Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (BasePath.isLogDebug) {
            android.util.Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (BasePath.isLogDebug) {
            android.util.Log.e(tag, String.valueOf(msg));
        }
    }
}
