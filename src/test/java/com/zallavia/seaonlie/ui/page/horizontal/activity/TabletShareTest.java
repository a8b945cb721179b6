/*
 * Checks what the tablet screen does when the app returns to the front with a share code on the
 * clipboard. Both tests start a logged-in screen and set the own fix through
 * TabletOwnTrackTest.locate. The first places another user's encoded ShareInfo on the clipboard
 * and expects a share dialog whose confirm button opens navigation from the own fix to the shared
 * point. The second copies the user's own code through the location menu and expects no dialog,
 * with the code left on the clipboard.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.register;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.start;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.TabletOwnTrackTest.locate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Looper;

import com.caldalor.architecture.utils.ShareInfo;
import com.caldalor.architecture.utils.ShareInfoDisposeUtil;
import com.caldalor.architecture.utils.wkt.PointObject;
import com.caldalor.architecture.widget.ShareLocationDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A share code on the clipboard when the tablet app comes back to the front. */
@RunWith(RobolectricTestRunner.class)
public class TabletShareTest {

    /** Back in the app with another user's share code copied, the screen offers a route from the own fix to the point. */
    @Test
    public void anotherUsersShareCodeOpensARouteToThePoint() {
        Screen screen = start();
        register(screen);
        locate(31.2, 122.01);
        ShareInfo share = new ShareInfo();
        share.setMsg("船长,邀请你去这里");
        share.setShareName("船长");
        share.setSharePhone("captain@example.com");
        // PointObject takes longitude first, so (122.30, 31.05) must come back as LatLng(31.05,
        // 122.30) in the route.
        share.setPointList(new ArrayList<>(Collections.singletonList(new PointObject(122.30, 31.05))));
        clipboard().setPrimaryClip(ClipData.newPlainText("", ShareInfoDisposeUtil.encodeData(share, true)));

        // Sending the app to the background and bringing it back is the moment the clipboard is
        // checked.
        screen.leaveAndReturn();
        // Lets work posted within the next second run before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.dialog() instanceof ShareLocationDialog);
        assertTrue(screen.texts().contains("船长,邀请你去这里"));
        screen.tap("确定");
        Activity page = screen.front();
        assertTrue(page instanceof NavigationHorizontalActivity);
        List<LatLng> line = new Gson().fromJson(page.getIntent().getStringExtra("line"), new TypeToken<List<LatLng>>() { }.getType());
        // The route starts at the own fix from locate and ends at the shared point, with exactly
        // these two points.
        assertEquals(List.of(new LatLng(31.2, 122.01), new LatLng(31.05, 122.30)), line);
    }

    /** The code the user shared is not offered back to the same (mail) account. */
    @Test
    public void ownShareCodeIsNotOffered() {
        Screen screen = start();
        register(screen);
        locate(31.25, 122.05);
        screen.tap("位置");
        // Sharing the own position puts this user's code on the clipboard, so the return that
        // follows finds the user's own code.
        screen.tap("共享当前位置");
        screen.leaveAndReturn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(screen.dialog());
        // Still copied: it was not taken as a share to open.
        assertTrue(clipboard().getPrimaryClip().getItemAt(0).getText().length() > 0);
    }

    /**
     * Takes the application's clipboard, the same one the app reads whichever activity is in
     * front.
     */
    private static ClipboardManager clipboard() {
        return RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
    }
}
