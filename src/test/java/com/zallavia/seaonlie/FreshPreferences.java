package com.zallavia.seaonlie;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric gives every test a new application with empty preferences, but SPUtils keeps the
 * preferences objects of the first application it served in a static map. Emptying that map before
 * each test's application starts makes every test a first start, as the app expects.
 */
public class FreshPreferences implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Class<?> spUtils = Class.forName("com.blankj.utilcode.util.SPUtils", true,
                    Thread.currentThread().getContextClassLoader());
            Field cache = spUtils.getDeclaredField("SP_UTILS_MAP");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
