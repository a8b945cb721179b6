/*
 * Holds one process-wide instance that keeps a context and hands out a new speech synthesizer,
 * built on that context, for each request.
 */
package cn.zallavia.android.ttslibrary;

import android.content.Context;
import android.os.Handler;

import cn.zallavia.android.ttslibrary.control.MySyntherizer;

/**
 * Entry point of the speech library: creates synthesizers bound to the application context.
 */
public class TTSSettingHelp {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile TTSSettingHelp instance;

    private final Context context;

    private TTSSettingHelp(Context context) {
        // The application context outlives any activity, so keeping it here does not hold an
        // activity alive; the fallback covers a context whose getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first caller's context is used; later calls return the same instance whatever
     * context they pass.
     */
    public static TTSSettingHelp getInstance(Context context) {
        if (instance == null) {
            synchronized (TTSSettingHelp.class) {
                if (instance == null) {
                    instance = new TTSSettingHelp(context);
                }
            }
        }
        return instance;
    }

    /**
     * A new synthesizer that reports its progress to handler (see MySyntherizer's message codes).
     * The caller releases it when done.
     */
    public MySyntherizer initialTts(Handler handler) {
        return new MySyntherizer(context, handler);
    }
}
