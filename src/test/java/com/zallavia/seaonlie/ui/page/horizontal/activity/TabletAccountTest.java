/*
 * Robolectric tests run the tablet's account jobs end to end against the test Backend. Each test
 * starts the main screen, registers a fresh account, performs one change and proves it by logging
 * in again or by reading the stored session. Session state is read from SPUtils under the keys
 * USER and TOKNE, and mail codes come from Backend.get().lastCode. waitFor polls because server
 * replies arrive asynchronously. logIn works whether the login panel is open or closed, so it can
 * follow any of the flows.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.Screen.waitFor;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.click;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.register;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.start;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.ui.page.horizontal.view.ChangeEmailAddressDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.ChangeNameDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.ChangePasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The tablet's account jobs in the login panel, the account card and the profile panel. */
@RunWith(RobolectricTestRunner.class)
public class TabletAccountTest {

    /** The password is reset by a mail code; two different entries are refused first. */
    @Test
    public void forgottenPasswordIsResetByMail() {
        Screen screen = start();
        Activity activity = screen.front();
        String mail = register(screen);
        click(activity, R.id.left_yh);
        // Logging out takes two taps on the same label.
        screen.tap("退出登录");
        screen.tap("退出登录");

        click(activity, R.id.left_yh);
        screen.tap("去登录");
        click(activity, R.id.iv_login_close_bg);
        screen.tap("忘记密码");
        type(activity, R.id.et_login_email_r1, mail);
        // The agreement box is ticked before the code is requested, as logIn also does before
        // logging in.
        screen.tap("我已阅读并同意");
        screen.tap("获取验证码");
        // The code is known only once the Backend has recorded the mail it sent to this address.
        waitFor(() -> Backend.get().lastCode(mail) != null);
        type(activity, R.id.et_login_code_r1, Backend.get().lastCode(mail));
        type(activity, R.id.et_login_password_r1, "Reset2024");
        type(activity, R.id.et_login_password_r2, "Reset2025");
        screen.tap("确认修改");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_login_password_r2, "Reset2024");
        screen.tap("确认修改");
        // Success is awaited, because the toast appears only when the server answers.
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Logging in with the new password proves the reset took effect.
        logIn(screen, mail, "Reset2024");
    }

    /** A new nickname from the profile panel is saved on the server and shows in the account card. */
    @Test
    public void nicknameChangeShowsInTheAccountCard() {
        Screen screen = start();
        Activity activity = screen.front();
        register(screen);
        View card = openProfile(screen);
        screen.tap("昵称");
        Dialog dialog = screen.dialog();
        assertTrue(dialog instanceof ChangeNameDialog);
        ((EditText) dialog.findViewById(R.id.et_collection_route)).setText("海鸥号");
        screen.tap("确定");

        // The stored USER JSON is polled until it carries the new nickname, which marks the save
        // as finished.
        waitFor(() -> SPUtils.getInstance().getString("USER").contains("\"nickname\":\"海鸥号\""));
        // Tapping iv_fish closes the profile panel so the card's name can be checked.
        click(activity, R.id.iv_fish);
        assertFalse(activity.findViewById(R.id.member_center_view).isShown());
        assertEquals("海鸥号", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
    }

    /** The mail is changed with a code sent to the new address, which then logs in. */
    @Test
    public void changedMailLogsIn() {
        Screen screen = start();
        Activity activity = screen.front();
        register(screen);
        // A nanoTime suffix keeps the new address clear of any earlier registration.
        String mail = "moved" + System.nanoTime() + "@example.com";
        openProfile(screen);
        screen.tap("邮箱");
        Dialog dialog = screen.dialog();
        assertTrue(dialog instanceof ChangeEmailAddressDialog);
        ((EditText) dialog.findViewById(R.id.ed_password)).setText(mail);
        // In this dialog ed_password takes the new mail and ed_new_password the code sent to it.
        screen.tap("获取验证码");
        waitFor(() -> Backend.get().lastCode(mail) != null);
        ((EditText) dialog.findViewById(R.id.ed_new_password)).setText(Backend.get().lastCode(mail));
        screen.tap("确定");

        waitFor(() -> !dialog.isShowing());
        // The token is cleared after the change, so the session ends and a fresh login with the
        // new mail is needed.
        assertEquals("", SPUtils.getInstance().getString("TOKNE"));
        assertFalse(activity.findViewById(R.id.member_center_view).isShown());
        // The password is unchanged, so Tablet123 still logs in, and USER then holds the new mail.
        logIn(screen, mail, "Tablet123");
        assertTrue(SPUtils.getInstance().getString("USER").contains(mail));
    }

    /** The card's password change needs two equal entries, clears the session and the new password logs in. */
    @Test
    public void changedPasswordLogsIn() {
        Screen screen = start();
        Activity activity = screen.front();
        String mail = register(screen);
        click(activity, R.id.left_yh);
        screen.tap("修改密码");
        Dialog dialog = screen.dialog();
        assertTrue(dialog instanceof ChangePasswordDialog);
        ((EditText) dialog.findViewById(R.id.ed_password)).setText("Harbor2024");
        ((EditText) dialog.findViewById(R.id.ed_new_password)).setText("Harbor2025");
        // Mismatched entries are refused with a toast, and the dialog stays open for another try.
        screen.tap("确定");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.ed_new_password)).setText("Harbor2024");
        screen.tap("确定");
        waitFor(() -> !dialog.isShowing());
        // After the change the stored user is cleared and the account card hides, so logging back
        // in needs the new password.
        assertEquals("", SPUtils.getInstance().getString("USER"));
        assertFalse(activity.findViewById(R.id.user_view).isShown());
        logIn(screen, mail, "Harbor2024");
    }

    /** Opens the account card and, from its avatar, the profile panel; returns the card. */
    private static View openProfile(Screen screen) {
        Activity activity = screen.front();
        click(activity, R.id.left_yh);
        View card = activity.findViewById(R.id.user_view);
        // The avatar on the card opens the profile panel; idle() runs the posted UI work before
        // its visibility is checked.
        card.findViewById(R.id.iv_head).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.member_center_view).isShown());
        return card;
    }

    /** Logs in from the login panel (reached through the no-login dialog) and waits for the session. */
    private static void logIn(Screen screen, String mail, String password) {
        Activity activity = screen.front();
        // After the forgot-password flow the login panel is already open, so the card's login
        // entry is used only when the panel is hidden.
        if (!activity.findViewById(R.id.login_view).isShown()) {
            click(activity, R.id.left_yh);
            screen.tap("去登录");
        }
        // If the panel shows another form, the close toggle brings back the email field.
        if (!activity.findViewById(R.id.et_login_email).isShown()) {
            click(activity, R.id.iv_login_close_bg);
        }
        type(activity, R.id.et_login_email, mail);
        type(activity, R.id.et_login_password, password);
        screen.tap("我已阅读并同意");
        screen.tap("登录");
        // A non-empty USER entry marks a finished login.
        waitFor(() -> !SPUtils.getInstance().getString("USER").isEmpty());
    }
}
