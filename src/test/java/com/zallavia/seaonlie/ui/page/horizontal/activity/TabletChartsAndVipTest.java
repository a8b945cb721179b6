/*
 * Drives the tablet main screen through chart downloads, the locked Hong Kong chart and the
 * membership purchase, each test starting from loggedIn(), which opens the screen, gives the files
 * folder free space and registers a user. Charts are reached through chartPanel() and row(). The
 * purchase goes through vipPanel() and then order(), which taps pay and reads the order number
 * from the browser intent that payPage() catches. Results are checked against the app's own
 * records: MapRequest for saved charts, the "USER" JSON in SPUtils for the membership end, and
 * Backend for marking an order paid. vipPanel() installs WeChat before it opens the panel, since
 * the panel asks for it by default.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.click;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.register;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.start;
import static com.zallavia.seaonlie.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.data.bean.NewMapInfo;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.ui.page.horizontal.view.HongKongVipDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.MapDownDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.SubscriptionRecordDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.VipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;

/** Chart downloads, the Hong Kong chart and membership purchase on the tablet main screen, for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class TabletChartsAndVipTest {

    /** The chart panel lists the server's charts; one is downloaded to files/map, recorded, then deleted. */
    @Test
    public void chartIsDownloadedRecordedAndDeleted() {
        Screen screen = loggedIn();
        Activity activity = screen.front();
        RecyclerView list = chartPanel(screen);

        // The first tap on the download icon starts the download; the test waits for the app's
        // chart record, then expects exactly 8 KiB on disk, so a short or padded write fails it.
        row(list, "长江口").findViewById(R.id.iv_map_xz).performClick();
        waitFor(() -> saved("SC_1_00000001") != null);
        File file = new File(activity.getFilesDir(), "map/SC_1_00000001.yhh");
        assertEquals(8 * 1024, file.length());

        // The same icon on a chart that is already saved deletes it, and both the record and the
        // file under files/map must go.
        row(list, "长江口").findViewById(R.id.iv_map_xz).performClick();
        waitFor(() -> saved("SC_1_00000001") == null);
        assertFalse(file.exists());
    }

    /** The Hong Kong chart without membership offers the membership instead of downloading. */
    @Test
    public void hongKongChartWithoutMembershipOffersThePurchase() {
        Screen screen = loggedIn();
        Activity activity = screen.front();
        RecyclerView list = chartPanel(screen);
        View row = row(list, "香港区域");
        // The new user has no membership, so the row shows its lock overlay.
        assertTrue(row.findViewById(R.id.rl_map_lock).isShown());
        row.findViewById(R.id.iv_map_xz).performClick();
        // Without membership the download icon opens the offer dialog instead of downloading; the
        // file check at the end confirms nothing was written.
        assertTrue(screen.dialog() instanceof HongKongVipDialog);

        screen.tap("开通会员");
        VipView vip = activity.findViewById(R.id.vip_view);
        waitFor(vip::isShown);
        // Accepting the offer dismisses the dialog and shows the membership panel with its package
        // price and pay button.
        assertNull(screen.dialog());
        assertEquals("168", text(vip, R.id.tv_vip_q));
        assertTrue(screen.texts().contains("立即支付"));
        assertFalse(new File(activity.getFilesDir(), "map/SC_1_00000024.yhh").exists());
    }

    /**
     * The account card's membership button lists the package; paying opens the pay page for a
     * new order, which stays unpaid while the app polls, until the server has it paid: then the
     * panel shows success and the user's membership end is reloaded.
     */
    @Test
    public void membershipOrderStaysUnpaidUntilTheServerHasItPaid() {
        Screen screen = loggedIn();
        VipView vip = vipPanel(screen);
        assertEquals("168", text(vip, R.id.tv_vip_q));
        String orderNo = order(screen);
        // The app asks for the order's state every 3 s: it stays unpaid, and nothing shows it paid.
        for (int i = 0; i < 10; i++) {
            // Ten rounds of one second of looper time make 10 s, about three polls at the 3 s
            // period; the 100 ms real sleep lets answers from other threads arrive between rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            sleep(100);
        }
        assertFalse(vip.findViewById(R.id.ll_vip_pay_way_zfzt).isShown());
        assertNull(user().getHkEndDate());

        // markPaid returns true when the backend knows the order; only after that does a poll show
        // success and the user record get reloaded.
        assertTrue(Backend.get().markPaid(orderNo));
        screen.await(() -> vip.findViewById(R.id.ll_zf_cg).isShown());
        screen.await(() -> user().getHkEndDate() != null);
        // 300L * 86400000L is 300 days in milliseconds, so the new end must lie more than 300 days
        // ahead, which rules out a short or unchanged date.
        assertTrue(user().getHkEndDate() > System.currentTimeMillis() + 300L * 86400000L);
    }

    /** The membership panel's records list the paid order and leave the unpaid one out. */
    @Test
    public void subscriptionRecordsListThePaidOrder() {
        Screen screen = loggedIn();
        vipPanel(screen);
        // Two orders are made, the first marked paid and the second left unpaid, so a record count
        // of one shows that the unpaid order is left out.
        assertTrue(Backend.get().markPaid(order(screen)));
        order(screen);

        screen.tap("订阅记录");
        assertTrue(screen.dialog() instanceof SubscriptionRecordDialog);
        RecyclerView records = screen.dialog().findViewById(R.id.mRecyclerView);
        screen.await(() -> records.getAdapter().getItemCount() == 1);
        screen.await(() -> screen.texts().contains("香港区域海图年度会员"));
    }

    /** The tablet main screen with a newly registered user logged in; the files folder has free space for Aria. */
    static Screen loggedIn() {
        Screen screen = start();
        // registerStats takes the block count, then the free and available blocks: 1 << 20 blocks
        // with half of them (1 << 19) free and available, so the downloader sees room.
        ShadowStatFs.registerStats(screen.front().getFilesDir(), 1 << 20, 1 << 19, 1 << 19);
        register(screen);
        return screen;
    }

    /** The chart of this area as the app recorded it, or null. */
    private static NewMapInfo saved(String areaNo) {
        // Reads the app's stored chart list afresh on every call, so a waitFor on it sees each
        // change; the first entry with the area number wins.
        for (NewMapInfo info : new MapRequest().getMaps()) {
            if (areaNo.equals(info.getAreaNo())) {
                return info;
            }
        }
        return null;
    }

    /** The laid-out row of the named chart. */
    private static View row(RecyclerView list, String name) {
        // The one-element array lets the lambda hand the view out. Only rows the RecyclerView has
        // laid out are its children, so waitFor retries until the named row appears; with
        // duplicate names the last match is kept.
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_map_name)).getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Opens the chart panel from the right sidebar and waits for the server's list. */
    private static RecyclerView chartPanel(Screen screen) {
        screen.tap("海图下载");
        waitFor(() -> screen.dialog() instanceof MapDownDialog);
        RecyclerView list = screen.dialog().findViewById(R.id.mRecyclerView);
        // The server's list in this setup holds three charts; waiting for all three keeps row()
        // from searching a half-filled list.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        return list;
    }

    /** The device has WeChat, the pay app the membership panel asks for by default. */
    private static void installWeChat() {
        // A bare PackageInfo whose application info carries the same package name is enough for
        // the shadow package manager to list the app as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The membership panel, opened from the account card for a device with WeChat. */
    private static VipView vipPanel(Screen screen) {
        installWeChat();
        click(screen.front(), R.id.left_yh);
        screen.tap("开通会员");
        VipView vip = screen.front().findViewById(R.id.vip_view);
        waitFor(vip::isShown);
        return vip;
    }

    /** Pays for the shown package: the app makes the order and opens its pay page; returns the order's number. */
    private static String order(Screen screen) {
        screen.tap("立即支付");
        // The pay page URI carries the order number as its orderNo query parameter.
        return payPage().getData().getQueryParameter("orderNo");
    }

    /** The pay page the app hands to the browser, once the order is made and sent to payment. */
    private static Intent payPage() {
        Intent[] page = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so started activities that
            // are not ACTION_VIEW are dropped while waiting, and a page seen once is never
            // returned again.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                page[0] = next;
            }
            return page[0] != null;
        });
        return page[0];
    }

    private static UserInfo user() {
        // Parsed from the saved "USER" JSON on every call, so it reflects the record after the app
        // reloads it.
        return new Gson().fromJson(SPUtils.getInstance().getString("USER"), UserInfo.class);
    }

    static String text(View parent, int id) {
        // The id must name a TextView under parent, or the cast fails.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void sleep(long millis) {
        try {
            // An interrupt becomes an AssertionError, so the test fails instead of running on with
            // less waiting.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
