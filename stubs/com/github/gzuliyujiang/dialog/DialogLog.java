// Stand-in for the AndroidPicker library's DialogLog (not served here): debug logging.
package com.github.gzuliyujiang.dialog;

import android.util.Log;

public final class DialogLog {
    private static final String TAG = "AndroidPicker";

    private DialogLog() {
    }

    public static void print(Object log) {
        // This stub always writes the message at debug level, whereas AndroidPicker's DialogLog
        // prints only after DialogLog.enable() has been called.
        Log.d(TAG, String.valueOf(log));
    }
}
