/*
 * Tests the tablet main screen through the steps a user takes, starting each test from a fresh
 * launch in which start gives consent and permissions. register and logOut drive the login panel
 * and the user card, and the tests read the saved session back from SPUtils under USER and TOKNE.
 * click and type assert that their view is shown before acting, and click idles the main looper so
 * its result is visible at once. waitFor covers work that answers off the main thread, and map
 * reaches the front MapView's MapboxMap for style checks.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.ui.page.horizontal.view.CurrentVersionDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.LatitudeAndLongitudeFormatDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.NoLoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The tablet main screen, reached from the app's start, and the jobs it offers. */
@RunWith(RobolectricTestRunner.class)
public class MainHorizontalActivityTest {
    /**
     * Joined to nanoTime in newMail so that each test registers a fresh address.
     */
    private static final AtomicInteger MAILS = new AtomicInteger();
    /**
     * The same password is used to register and later to log in.
     */
    private static final String PASSWORD = "Tablet123";

    @Test
    public void tabletStartPassesThePermissionExplanationToTheMainScreen() {
        Screen screen = start();
        // start ends on the main screen with no dialog left open.
        assertTrue(screen.front() instanceof MainHorizontalActivity);
        assertNull(screen.dialog());
        assertEquals(View.GONE, screen.front().findViewById(R.id.view_coverage).getVisibility());
    }

    /** Register by mail; the code needs the agreement ticked, and a wrong code is refused. */
    @Test
    public void registerByMailNeedsTheAgreementAndThePrintedCode() {
        Screen screen = start();
        Activity activity = screen.front();
        String mail = newMail();
        // Without a session, the user button opens the login prompt instead of the account card.
        click(activity, R.id.left_yh);
        assertTrue(screen.dialog() instanceof NoLoginDialog);
        screen.tap("去登录");
        screen.tap("注册账号");
        type(activity, R.id.et_login_email_registration, mail);
        screen.tap("获取验证码");
        // Before the agreement is ticked, the code request is refused locally: a toast appears and
        // no code reaches the backend.
        assertEquals(activity.getString(R.string.login_18), ShadowToast.getTextOfLatestToast());
        assertNull(Backend.get().lastCode(mail));

        screen.tap("我已阅读并同意");
        screen.tap("获取验证码");
        waitFor(() -> Backend.get().lastCode(mail) != null);
        String code = Backend.get().lastCode(mail);
        // Types a code that cannot match: if the real code is 000000 it types 111111, otherwise it
        // types 000000.
        type(activity, R.id.et_login_code_registration, code.equals("000000") ? "111111" : "000000");
        type(activity, R.id.et_login_password_registration, PASSWORD);
        screen.tap("注册");
        waitFor(() -> activity.getString(R.string.error_30).equals(ShadowToast.getTextOfLatestToast()));
        // USER stays the empty string while no one is logged in.
        assertEquals("", SPUtils.getInstance().getString("USER"));

        type(activity, R.id.et_login_code_registration, code);
        screen.tap("注册");
        // The correct code registers the account, and the user JSON is saved.
        waitFor(() -> !SPUtils.getInstance().getString("USER").isEmpty());
        assertEquals(mail, user().getEmail());
        assertEquals(View.GONE, activity.findViewById(R.id.login_view).getVisibility());
    }

    /** Log in by mail and password; a wrong password is refused. */
    @Test
    public void logInByMailAndPassword() {
        Screen screen = start();
        Activity activity = screen.front();
        String mail = register(screen);
        logOut(screen);

        click(activity, R.id.left_yh);
        screen.tap("去登录");
        // The panel reopens on the pane it was left on, the registration one.
        click(activity, R.id.iv_login_close_bg);
        type(activity, R.id.et_login_email, mail);
        // Appending x makes the password wrong while the mail stays right.
        type(activity, R.id.et_login_password, PASSWORD + "x");
        screen.tap("我已阅读并同意");
        screen.tap("登录");
        waitFor(() -> activity.getString(R.string.error_22).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SPUtils.getInstance().getString("USER"));

        type(activity, R.id.et_login_password, PASSWORD);
        screen.tap("登录");
        waitFor(() -> !SPUtils.getInstance().getString("USER").isEmpty());
        assertEquals(mail, user().getEmail());
        // The token is saved alongside the user.
        assertFalse(SPUtils.getInstance().getString("TOKNE").isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.login_view).getVisibility());
    }

    /** After login the user button opens the account card with name, id and VIP badge. */
    @Test
    public void userViewShowsTheAccount() {
        Screen screen = start();
        Activity activity = screen.front();
        register(screen);
        UserInfo user = user();

        click(activity, R.id.left_yh);
        // With a session, the user button opens the card instead of a dialog.
        assertNull(screen.dialog());
        View userView = activity.findViewById(R.id.user_view);
        assertTrue(userView.isShown());
        // The card fills after it opens, so the name and the VIP image are awaited.
        waitFor(() -> user.getNickname().contentEquals(((TextView) userView.findViewById(R.id.tv_name)).getText()));
        assertEquals(user.getId(), ((TextView) userView.findViewById(R.id.tv_phone)).getText().toString());
        ImageView vip = userView.findViewById(R.id.iv_vip);
        waitFor(() -> vip.getDrawable() != null);
        assertTrue(vip.isShown());
    }

    /** Logging out from the account card clears the session; cancelling keeps it. */
    @Test
    public void logOutClearsTheSession() {
        Screen screen = start();
        Activity activity = screen.front();
        register(screen);
        click(activity, R.id.left_yh);
        screen.tap("退出登录");
        // The first tap opens the confirmation; cancelling leaves USER set.
        screen.tap("取消");
        assertFalse(SPUtils.getInstance().getString("USER").isEmpty());

        screen.tap("退出登录");
        // The label appears both on the card and on the confirmation, so the second tap confirms.
        screen.tap("退出登录");
        assertEquals("", SPUtils.getInstance().getString("USER"));
        assertEquals("", SPUtils.getInstance().getString("TOKNE"));
        assertFalse(activity.findViewById(R.id.user_view).isShown());
        click(activity, R.id.left_yh);
        assertTrue(screen.dialog() instanceof NoLoginDialog);
    }

    /** The base map tab switches to the satellite map and back to the chart. */
    @Test
    public void baseMapChoiceIsSaved() {
        Screen screen = start();
        screen.tap("底图");
        screen.tap("卫星地图");
        // Satellite saves MAP_TYPE 0 and the chart saves 1; using -1 as the default makes a
        // missing key fail.
        assertEquals(0, SPUtils.getInstance().getInt("MAP_TYPE", -1));
        Layer satellite = map(screen.front()).getStyle().getLayer("layer_tdt_wx_id");
        assertEquals(Property.VISIBLE, satellite.getVisibility().getValue());
        screen.tap("海图");
        assertEquals(1, SPUtils.getInstance().getInt("MAP_TYPE", -1));
        // The satellite layer is hidden again once the chart is chosen.
        assertEquals(Property.NONE, satellite.getVisibility().getValue());
    }

    /** Layer boxes switch layers; the saved points need a login and ask for it. */
    @Test
    public void layerCheckboxesSwitchLayers() {
        Screen screen = start();
        Activity activity = screen.front();
        screen.tap("图层");
        CheckBox ais = activity.findViewById(R.id.checkbox_ais);
        boolean before = ais.isChecked();
        screen.tap("AIS船位");
        // Passing before as the default means the assertion holds only if the toggled value was
        // written.
        assertEquals(!before, SPUtils.getInstance().getBoolean("AIS_SHIP", before));

        screen.tap("我的收藏点");
        // Without a login, the box stays unchecked and the login prompt opens.
        assertFalse(((CheckBox) activity.findViewById(R.id.checkbox_collection_point)).isChecked());
        assertTrue(screen.dialog() instanceof NoLoginDialog);
    }

    /** The zoom buttons move the camera a level in and out, and the level shows. */
    @Test
    public void zoomButtonsChangeTheLevel() {
        Screen screen = start();
        Activity activity = screen.front();
        TextView level = activity.findViewById(R.id.left_num);
        // Zooming out first makes the level show; the test then checks one level in and one back
        // out.
        click(activity, R.id.left_jian);
        waitFor(() -> level.getText().length() > 0);
        // The level after zooming out is the base for the next two steps.
        int out = Integer.parseInt(level.getText().toString());
        click(activity, R.id.left_jia);
        waitFor(() -> String.valueOf(out + 1).contentEquals(level.getText()));
        click(activity, R.id.left_jian);
        waitFor(() -> String.valueOf(out).contentEquals(level.getText()));
    }

    /** The lat/lon format chosen in the account card is saved and labelled. */
    @Test
    public void latLonFormatIsChosenInTheAccountCard() {
        Screen screen = start();
        Activity activity = screen.front();
        register(screen);
        click(activity, R.id.left_yh);
        click(activity, R.id.ll_user_view_general_dms);
        assertTrue(screen.dialog() instanceof LatitudeAndLongitudeFormatDialog);
        screen.tap("度分秒");
        screen.tap("取消");
        // Cancel keeps the stored format; 1 is also the default read here, so an unset key passes
        // too.
        assertEquals(1, SPUtils.getInstance().getInt("LATLON_FORMAT", 1));

        click(activity, R.id.ll_user_view_general_dms);
        screen.tap("度分秒");
        screen.tap("确定");
        // Confirming saves 0 and relabels the row.
        assertEquals(0, SPUtils.getInstance().getInt("LATLON_FORMAT", 1));
        assertEquals("经纬度格式(度分秒)",
                ((TextView) activity.findViewById(R.id.tv_user_view_general_dms)).getText().toString());
    }

    /** The version row shows the latest version's notes. */
    @Test
    public void versionCheckShowsTheLatestNotes() {
        Screen screen = start();
        Activity activity = screen.front();
        register(screen);
        click(activity, R.id.left_yh);
        screen.tap("当前版本");
        // The version notes come from the backend, so the dialog is awaited.
        waitFor(() -> screen.dialog() instanceof CurrentVersionDialog);
        assertTrue(screen.texts().contains("1. 新增潮汐与天气\n2. 修复已知问题"));
        screen.tap("知道了");
        // Acknowledging the notes closes the dialog.
        assertNull(screen.dialog());
    }

    /** The tablet's first start: privacy consent, then the permission explanation, granted. */
    static Screen start() {
        Backend.get();
        Screen screen = Screen.launch("tablet");
        screen.tap("同意");
        // After consent, the permission explanation is what shows.
        assertTrue(screen.texts().contains("权限说明"));
        // Permissions are granted in the shadow application before the explanation's button is
        // tapped, so the app's checks find them granted.
        shadowOf(screen.front().getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        screen.tap("去授权");
        return screen;
    }

    /** Registers a new mail account through the login panel; returns its mail. */
    static String register(Screen screen) {
        Activity activity = screen.front();
        String mail = newMail();
        click(activity, R.id.left_yh);
        screen.tap("去登录");
        screen.tap("注册账号");
        type(activity, R.id.et_login_email_registration, mail);
        screen.tap("我已阅读并同意");
        screen.tap("获取验证码");
        // The code exists only once the backend has answered the send, so it is read after the
        // wait.
        waitFor(() -> Backend.get().lastCode(mail) != null);
        type(activity, R.id.et_login_code_registration, Backend.get().lastCode(mail));
        type(activity, R.id.et_login_password_registration, PASSWORD);
        screen.tap("注册");
        // Registration counts as done once USER is saved.
        waitFor(() -> !SPUtils.getInstance().getString("USER").isEmpty());
        return mail;
    }

    private static void logOut(Screen screen) {
        click(screen.front(), R.id.left_yh);
        // Two taps: the first opens the confirmation and the second confirms.
        screen.tap("退出登录");
        screen.tap("退出登录");
    }

    /** The map of the map view in front (the last one the screen holds). */
    static MapboxMap map(Activity activity) {
        // Collects every map view in the window in tree order; the last one is taken as the one in
        // front.
        List<MapView> views = new ArrayList<>();
        collectMapViews(activity.getWindow().getDecorView(), views);
        MapboxMap[] map = new MapboxMap[1];
        views.get(views.size() - 1).getMapAsync(m -> map[0] = m);
        // Idling runs the getMapAsync callback; map[0] stays null if the callback did not run.
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static void collectMapViews(View view, List<MapView> views) {
        // A MapView's own children are not searched.
        if (view instanceof MapView) {
            views.add((MapView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectMapViews(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static String newMail() {
        return "tablet" + System.nanoTime() + "-" + MAILS.incrementAndGet() + "@example.com";
    }

    private static UserInfo user() {
        // Parses the saved user JSON back into UserInfo.
        return new Gson().fromJson(SPUtils.getInstance().getString("USER"), UserInfo.class);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Asserts that the view is shown, so a hidden control fails the test instead of being
        // clicked.
        assertTrue(view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertTrue(field.isShown());
        // Unlike click, no looper idle follows the change.
        field.setText(text);
    }
}
