/*
 * Runs the account flows through the UI from the app's first launch: registering by mail,
 * completing the profile, logging in and out, resetting or changing the password and mail,
 * cancelling the account, and settings. Verification codes come from Backend.get().lastCode, and
 * results are read from toasts, the activity in front and the SPUtils keys USER, TOKNE, LANGUAGE
 * and LATLON_FORMAT. register() ends past the registration form, mine() builds on it to reach the
 * 我的 tab with a complete profile, and login(), type() and back() act on whichever activity is in
 * front.
 */
package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.caldalor.architecture.BasePath;
import com.google.gson.Gson;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.data.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The phone's account jobs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAccountTest {

    /**
     * The password every account is registered with and that later logins use unless a test
     * changes it.
     */
    private static final String PASSWORD = "Sea12345";

    @Test
    public void newUserRegistersByMailAndCompletesProfile() {
        Screen screen = register("reg@example.com");

        assertTrue(screen.front() instanceof InformationCollectionActivity);
        // Tapping 下一步 before choosing a gender gives the 请选择性别 toast and keeps the profile screen.
        screen.tap("下一步");
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        screen.tap("女");
        screen.tap("18-30岁");
        screen.tap("船长");
        screen.tap("下一步");
        // Waits for the China entry to appear before tapping it. After 完成, the stored user gets
        // nationalityCNName 中国.
        screen.await(() -> screen.texts().contains("China"));
        screen.tap("China");
        screen.tap("完成");
        screen.await(() -> SPUtils.getInstance().getString("USER").contains("\"nationalityCNName\":\"中国\""));
        assertTrue(screen.front() instanceof MainActivity);
    }

    @Test
    public void registrationAsksForTheCodeAndRefusesAWrongOne() {
        Backend.get();
        Screen screen = Screen.launch("phone");
        screen.tap("同意");
        screen.tap("账号登录");
        screen.tap("注册账号");
        type(screen, R.id.mMailbox, "typo@example.com");
        type(screen, R.id.mPassword, PASSWORD);
        screen.tap("我已阅读并同意");
        screen.tap("注册");
        // Registering without a code only gives the 请输入验证码 toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        screen.tap("获取验证码");
        screen.await(() -> Backend.get().lastCode("typo@example.com") != null);
        // Picks a code that is sure to differ from the issued one: 000001 if 000000 was issued,
        // otherwise 000000.
        type(screen, R.id.mCode, Backend.get().lastCode("typo@example.com").equals("000000") ? "000001" : "000000");
        screen.tap("注册");
        screen.await(() -> "验证码无效或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.front() instanceof RegisterActivity);
        // The refused code leaves the registration screen in front and no token stored.
        assertEquals("", SPUtils.getInstance().getString("TOKNE"));
    }

    @Test
    public void userLogsOutThenBackInWithPassword() {
        Screen screen = mine("back@example.com");
        // The id is read from the stored USER JSON, and the test waits until the 我的 tab shows it.
        String id = new Gson().fromJson(SPUtils.getInstance().getString("USER"), UserInfo.class).getId();
        screen.await(() -> screen.texts().contains(id));

        // 退出登录 is tapped twice. After that the token is empty and the tab offers 登录/注册.
        screen.tap("退出登录");
        screen.tap("退出登录");
        assertEquals("", SPUtils.getInstance().getString("TOKNE"));
        assertTrue(screen.texts().contains("登录/注册"));

        screen.tap("登录/注册");
        login(screen, "back@example.com", PASSWORD);
        screen.await(() -> screen.front() instanceof MainActivity);
        assertFalse(SPUtils.getInstance().getString("TOKNE").isEmpty());
    }

    @Test
    public void wrongPasswordAndEmptyFieldShowTheAppsMessages() {
        Screen screen = mine("wrong@example.com");
        screen.tap("退出登录");
        screen.tap("退出登录");
        screen.tap("登录/注册");

        login(screen, "wrong@example.com", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login(screen, "wrong@example.com", "Wrong1234");
        screen.await(() -> "用户名或密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.front() instanceof LogInActivity);
        assertEquals("", SPUtils.getInstance().getString("TOKNE"));
    }

    @Test
    public void nicknameChangeShowsOnPersonalDetails() {
        Screen screen = mine("nick@example.com");
        screen.tap("个人信息");
        screen.tap("昵称");
        assertTrue(screen.front() instanceof EditInformationActivity);

        type(screen, R.id.nickname, "海鸥号");
        screen.tap("保存");
        screen.await(() -> screen.front() instanceof PersonalDetailsActivity && screen.texts().contains("海鸥号"));
    }

    /** A user who never filled in the profile (no age range) opens 个人信息 and sees it. */
    @Test
    public void personalDetailsOpenForAUserWithoutAProfile() {
        Session.logIn("bare@example.com");
        Screen screen = Screen.launch("phone");
        screen.tap("同意");
        screen.tap("游客登录");
        // Waits for both the main screen and its dialog, which 忽略 then dismisses.
        screen.await(() -> screen.front() instanceof MainActivity && screen.dialog() != null);
        screen.tap("忽略");
        screen.tap("我的");
        screen.tap("个人信息");

        assertTrue(screen.front() instanceof PersonalDetailsActivity);
        // The screen's texts are used as the failure message, so a missing mail address shows what
        // was on screen.
        assertTrue(screen.texts().toString(), screen.texts().contains("bare@example.com"));
    }

    @Test
    public void changedMailIsTheAccountForTheNextLogin() {
        Screen screen = mine("old@example.com");
        screen.tap("个人信息");
        screen.tap("手机号/邮箱");
        assertTrue(screen.front() instanceof AmendPhoneActivity);

        type(screen, R.id.emailCode, "new@example.com");
        screen.tap("获取验证码");
        screen.await(() -> Backend.get().lastCode("new@example.com") != null);
        type(screen, R.id.code, Backend.get().lastCode("new@example.com"));
        screen.tap("确定");
        screen.await(() -> screen.front() instanceof PersonalDetailsActivity);
        // Changing the mail clears the token, so the next login has to use the new address.
        assertEquals("", SPUtils.getInstance().getString("TOKNE"));

        back(screen);
        screen.tap("登录/注册");
        login(screen, "new@example.com", PASSWORD);
        screen.await(() -> screen.front() instanceof MainActivity);
        assertTrue(SPUtils.getInstance().getString("USER").contains("new@example.com"));
    }

    @Test
    public void changedPasswordIsTheOneForTheNextLogin() {
        Screen screen = mine("pass@example.com");
        screen.tap("通用设置");
        screen.tap("修改密码");
        type(screen, R.id.mPassword, "Harbor2024");
        type(screen, R.id.mNewPassword, "Harbor2024");
        screen.tap("保存");
        // Saving the new password returns to the settings screen with the token cleared.
        screen.await(() -> screen.front() instanceof UniversalActivity);
        assertEquals("", SPUtils.getInstance().getString("TOKNE"));

        back(screen);
        screen.tap("登录/注册");
        login(screen, "pass@example.com", PASSWORD);
        // The original PASSWORD is now refused, and only the changed one logs in.
        screen.await(() -> "用户名或密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        login(screen, "pass@example.com", "Harbor2024");
        screen.await(() -> screen.front() instanceof MainActivity);
    }

    @Test
    public void chosenLanguageShowsOnTheNextScreen() {
        Screen screen = mine("lang@example.com");
        screen.tap("语言切换");
        screen.tap("简体中文");
        // The choice is stored as zh-rCN, and the main screen stays in front.
        assertEquals("zh-rCN", SPUtils.getInstance().getString("LANGUAGE"));
        assertTrue(screen.front() instanceof MainActivity);

        screen.tap("我的");
        screen.tap("个人信息");
        screen.await(() -> screen.texts().contains("中国"));
    }

    @Test
    public void visitorGoesStraightToTheMainScreenFromThenOn() {
        Backend.get();
        Screen screen = Screen.launch("phone");
        screen.tap("同意");
        screen.tap("游客登录");
        assertTrue(screen.front() instanceof MainActivity);

        // A later start: the app is closed first.
        screen.close();
        assertTrue(Screen.launch("phone").front() instanceof MainActivity);
    }

    @Test
    public void forgottenPasswordIsResetByMail() {
        Screen screen = mine("forgot@example.com");
        screen.tap("退出登录");
        screen.tap("退出登录");
        screen.tap("登录/注册");
        screen.tap("忘记密码");
        type(screen, R.id.mMailbox, "forgot@example.com");
        screen.tap("获取验证码");
        screen.await(() -> Backend.get().lastCode("forgot@example.com") != null);
        type(screen, R.id.mCode, Backend.get().lastCode("forgot@example.com"));
        type(screen, R.id.mPassword, "Anchor2024");
        type(screen, R.id.mPasswordWord, "Anchor2024");
        screen.tap("确定");
        // A successful reset returns to LogInActivity with the 修改成功 toast, and the new password
        // then logs in.
        screen.await(() -> screen.front() instanceof LogInActivity);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        login(screen, "forgot@example.com", "Anchor2024");
        screen.await(() -> screen.front() instanceof MainActivity);
    }

    @Test
    public void cancelledAccountCanNoLongerLogIn() {
        Screen screen = mine("gone@example.com");
        screen.tap("通用设置");
        screen.tap("注销账号");
        screen.tap("确认注销");
        // Without the confirmation box ticked, 确认注销 only gives the 请先勾选确认选项 toast.
        assertEquals("请先勾选确认选项", ShadowToast.getTextOfLatestToast());

        screen.tap("我已知晓并确认注销");
        screen.tap("确认注销");
        // Once the account is cancelled the token is cleared, and a later login with the same mail
        // and password is refused.
        screen.await(() -> SPUtils.getInstance().getString("TOKNE").isEmpty());
        back(screen);
        screen.tap("登录/注册");
        login(screen, "gone@example.com", PASSWORD);
        screen.await(() -> "用户名或密码不正确".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void agreementOpensInTheAppsWebPage() {
        Backend.get();
        Screen screen = Screen.launch("phone");
        screen.tap("同意");
        screen.tap("账号登录");
        screen.tap("隐私政策");

        assertTrue(screen.front() instanceof WebViewActivity);
        assertTrue(screen.texts().contains("隐私政策"));
        WebView page = screen.front().findViewById(R.id.web_view);
        // The WebView must have loaded the privacy agreement address from BasePath.
        assertEquals(BasePath.PRIVACY_AGREEMENT, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void versionCheckShowsTheLatestVersion() {
        Screen screen = mine("version@example.com");
        screen.tap("检查更新");
        screen.await(() -> screen.dialog() != null && screen.texts().contains("2.1.0 版本更新"));
    }

    @Test
    public void chosenLatLonFormatStaysChosen() {
        Screen screen = mine("format@example.com");
        screen.tap("通用设置");
        screen.tap("经纬度格式");
        screen.tap("度分秒");
        // 度分秒 is stored as 0 and is still shown as the choice when the settings screen is opened
        // again.
        assertEquals(0, SPUtils.getInstance().getInt("LATLON_FORMAT"));

        back(screen);
        screen.tap("通用设置");
        assertTrue(screen.texts().contains("度分秒"));
    }

    /** A registered user with a complete profile, on the main screen's "我的" tab. */
    static Screen mine(String mail) {
        // Continues from register() on the profile screen: gender, age range, role, then China. It
        // dismisses the main screen's dialog with 忽略 and waits until the 我的 tab shows 退出登录.
        Screen screen = register(mail);
        screen.tap("女");
        screen.tap("18-30岁");
        screen.tap("船长");
        screen.tap("下一步");
        screen.await(() -> screen.texts().contains("China"));
        screen.tap("China");
        screen.tap("完成");
        screen.await(() -> screen.front() instanceof MainActivity && screen.dialog() != null);
        screen.tap("忽略");
        screen.tap("我的");
        screen.await(() -> screen.texts().contains("退出登录"));
        return screen;
    }

    /** Fills LogInActivity, ticks the agreement and taps "登录". */
    static void login(Screen screen, String account, String password) {
        type(screen, R.id.mPhone, account);
        type(screen, R.id.mPassword, password);
        CheckBox agree = screen.front().findViewById(R.id.mCheckBox_1);
        // The box is set with setChecked(true) instead of a tap, so calling login twice on the
        // same screen keeps it ticked instead of toggling it off.
        agree.setChecked(true);
        screen.tap("登录");
    }

    /** From the start to RegisterActivity, then registers with the code the server printed. */
    static Screen register(String mail) {
        // The code is typed in only after the backend has issued one for this mail. The method
        // returns once the front activity is no longer RegisterActivity, leaving the caller on the
        // next screen.
        Backend.get();
        Screen screen = Screen.launch("phone");
        screen.tap("同意");
        screen.tap("账号登录");
        screen.tap("注册账号");
        type(screen, R.id.mMailbox, mail);
        screen.tap("获取验证码");
        screen.await(() -> Backend.get().lastCode(mail) != null);
        type(screen, R.id.mCode, Backend.get().lastCode(mail));
        type(screen, R.id.mPassword, PASSWORD);
        screen.tap("我已阅读并同意");
        screen.tap("注册");
        screen.await(() -> !(screen.front() instanceof RegisterActivity));
        return screen;
    }

    /** The system back key on a screen that closes on it. */
    static void back(Screen screen) {
        screen.front().onBackPressed();
        // The condition is always true, so this await puts no check on which screen ends up in
        // front.
        screen.await(() -> true);
    }

    /**
     * The view with this id in the front activity must be an EditText, or the cast fails.
     */
    static void type(Screen screen, int id, String text) {
        ((EditText) screen.front().findViewById(id)).setText(text);
    }
}
