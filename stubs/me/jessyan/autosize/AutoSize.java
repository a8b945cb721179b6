// Stand-in for AndroidAutoSize's AutoSize entry point (not served here).
package me.jessyan.autosize;

import android.app.Application;
import android.content.Context;

public final class AutoSize {

    private AutoSize() {
    }

    /** Starts the adaptation for this process, also when the app runs in several processes. */
    public static void initCompatMultiProcess(Context context) {
        // Initialises directly in this process. The real AutoSize queries its init content
        // provider, which then runs the setup.
        AutoSizeConfig.getInstance().init((Application) context.getApplicationContext());
    }
}
