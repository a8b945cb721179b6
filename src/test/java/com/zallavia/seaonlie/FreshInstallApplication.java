package com.zallavia.seaonlie;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The app as a fresh install for every test: Robolectric makes a new application per test, but
 * blankj's SPUtils keeps the previous test's preferences in a static cache (and with them a
 * stored user, or "uminit", which then starts Umeng). robolectric.properties names this class.
 */
public class FreshInstallApplication extends MyApplication {
    @Override
    public void onCreate() {
        Utils.init(this);
        SPUtils.getInstance().clear(true);
        super.onCreate();
    }
}
