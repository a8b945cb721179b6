// Stand-in for the app's blankj "subutil" module ToastUtils (not served here): shows toasts on
// the main thread, one at a time.
package com.blankj.subutil.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast current;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void showShortToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public void showLongToast(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private void show(CharSequence text, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> show(text, duration));
            return;
        }
        // A new message replaces the one still showing instead of queueing behind it
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(Utils.getApp(), text, duration);
        current.show();
    }
}
