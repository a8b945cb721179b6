package com.zallavia.seaonlie;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Each test gets a new application with empty preferences, but SPUtils keeps the preferences it
 * opened for an earlier test's application in a static map (a sandbox is shared by test classes).
 * Robolectric calls this before it creates each test's application, so every start is a first one.
 */
public final class FreshPreferences implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field cache = Class.forName("com.blankj.utilcode.util.SPUtils").getDeclaredField("SP_UTILS_MAP");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
