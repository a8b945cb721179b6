package com.zallavia.seaonlie.ui.page.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.data.bean.NewMapInfo;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.doamin.MapRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;


/** The device and the user for the screens under test. */
public final class Session {
    private Session() {
    }

    /**
     * Registers a user on the stand-in backend by mail and leaves the app logged in as the register
     * screen does; the device's files folder gets free space (Robolectric reports none), which
     * Aria checks before it downloads.
     */
    public static void logIn(String mail) {
        // Registers 1<<20 blocks for the files folder, with 1<<19 of them (half) free and
        // available, so a free-space check finds room.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1 << 20, 1 << 19, 1 << 19);
        Backend.get();
        LogInRequest request = new LogInRequest();
        request.getCodePostZc(mail);
        // The code exists on the backend only once the send request has been answered, so lastCode
        // is read after this wait.
        Screen.waitFor(() -> request.getSendSuccess().getValue() != null);
        request.loginByCodePostZc(mail, Backend.get().lastCode(mail), "Harbour2024");
        Screen.waitFor(() -> request.getUserInfoLiveData().getValue() != null);
    }

    /** The phone has WeChat, the pay app that the purchase screens ask for by default. */
    static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The user leaves the app (to pay, say) and comes back to this screen. */
    static void returnTo(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
    }

    /** The chart of this area as the app recorded it in its database, or null. */
    static NewMapInfo savedChart(String areaNo) {
        // Scans every saved map and returns the first whose area number matches; areaNo must not
        // be null, since equals is called on it.
        for (NewMapInfo info : new MapRequest().getMaps()) {
            if (areaNo.equals(info.getAreaNo())) {
                return info;
            }
        }
        return null;
    }
}
