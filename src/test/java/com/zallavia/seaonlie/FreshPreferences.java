/*
 * Runs before each test's application is created. It first waits for the shared HTTP client to
 * have no running or queued calls, then empties SPUtils' static instance map so the new
 * application opens its preferences afresh.
 */
package com.zallavia.seaonlie;

import android.os.Looper;

import com.caldalor.architecture.data.response.http.HttpManager;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Each test gets a new application with empty preferences, but SPUtils keeps the preferences it
 * opened for an earlier test's application in a static map (a sandbox is shared by test classes).
 * Robolectric calls this before it creates each test's application, so every start is a first one.
 * An earlier test's requests may still be under way: their answers, posted to the main looper,
 * would run in this test (a refreshed user saved into a guest's start). They are awaited here, and
 * Robolectric empties the main looper after this.
 */
public final class FreshPreferences implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            // Before the first test there is no main looper, and no earlier request
            if (Looper.getMainLooper() != null) {
                // okClient is found by reflection on the runtime class of getHttp()'s result; if
                // the field is absent, the NoSuchFieldException is rethrown as
                // IllegalStateException.
                Field client = HttpManager.getInstance().getHttp().getClass().getDeclaredField("okClient");
                client.setAccessible(true);
                Dispatcher calls = ((OkHttpClient) client.get(HttpManager.getInstance().getHttp())).dispatcher();
                // Polls every 20 ms until the dispatcher has neither running nor queued calls, and
                // gives up after 10 s; a call still open then is left as it is and setup goes on.
                for (long end = System.currentTimeMillis() + 10_000; calls.runningCallsCount() + calls.queuedCallsCount() > 0
                        && System.currentTimeMillis() < end; ) {
                    Thread.sleep(20);
                }
            }
            Field cache = Class.forName("com.blankj.utilcode.util.SPUtils").getDeclaredField("SP_UTILS_MAP");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
