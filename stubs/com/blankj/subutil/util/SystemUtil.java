// Stand-in for the app's blankj "subutil" module SystemUtil (not served here): app version and
// random ids.
package com.blankj.subutil.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class SystemUtil {

    private SystemUtil() {
    }

    /** A new random id, 32 hex digits without dashes. */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** versionName of the running app, or "" when it has none. */
    public static String getVersionName() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
