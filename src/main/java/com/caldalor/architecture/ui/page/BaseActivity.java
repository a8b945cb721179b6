/*
 * Base for portrait pages built on DataBindingActivityUnStrict. onCreate sets up the window and
 * status bar using the overridable fitScreen and statusBarColor hooks, locks portrait, registers
 * NetworkStateManager as a lifecycle observer, and then marks the page alive. The alive flag,
 * cleared in onDestroy, gates runUiThread, which showDialog and dismissDialog use to drive one
 * lazily built LoadingDialog. onResume and onPause share the application's
 * canShowJumpToSharePointDialog flag and the shareCheckWaiting field to run a delayed clipboard
 * check that may open a ShareLocationDialog. exit gives a press-twice exit, and mHandler resets
 * the first press after two seconds.
 */
package com.caldalor.architecture.ui.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zallavia.normalsrc.R;
import com.caldalor.architecture.CustomBaseApplication;
import com.caldalor.architecture.data.response.manager.NetworkStateManager;
import com.caldalor.architecture.utils.ClipboardManagerUtil;
import com.caldalor.architecture.utils.Log;
import com.caldalor.architecture.utils.ShareInfo;
import com.caldalor.architecture.utils.ShareInfoDisposeUtil;
import com.caldalor.architecture.widget.LoadingDialog;
import com.caldalor.architecture.widget.ShareLocationDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kunminx.architecture.BaseApplication;

public abstract class BaseActivity extends DataBindingActivityUnStrict {
    /**
     * Set to this at the end of onCreate. isAlive() treats null as not alive, and the delayed
     * share runnables and the loading dialog use it as their Context.
     */
    protected BaseActivity context = null;

    /**
     * True from the end of onCreate until onDestroy. runUiThread drops work outside that window.
     */
    private boolean isAlive = false;
    /**
     * Built on the first showDialog call and reused afterwards. onDestroy dismisses it if it is
     * still showing.
     */
    private LoadingDialog loadingDialog;

    /** Activity 作用域的 ViewModel 获取，便于 Activity 内不同 Fragment 之间共享同一数据 */
    private ViewModelProvider mActivityProvider;
    /** 应用全局作用域的 ViewModel 获取，便于不同页面间共享同一数据 */
    private ViewModelProvider mApplicationProvider;

    /**
     * Set by the first exit() call and cleared by mHandler two seconds later. While it is set, the
     * next exit() call ends the process.
     */
    private Boolean isExit = false;

    /**
     * True from the resume that takes the share check until its second runnable starts. A pause in
     * between hands the check back to the application for the page that resumes next.
     */
    private boolean shareCheckWaiting;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These window and status bar calls run before super.onCreate. SOFT_INPUT_ADJUST_PAN pans
        // the window to keep a focused field visible instead of resizing the layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕不息屏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The third argument is the negation of fitScreen(), so with the defaults the bar is
        // transparent and the argument is false. Light mode asks for dark status bar icons.
        BarUtils.setStatusBarColor(this, statusBarColor(), !fitScreen());
        BarUtils.setStatusBarLightMode(this, true);

        //默认禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The observer is added and the page marked alive only after super.onCreate, so
        // runUiThread rejects any call made before that point.
        super.onCreate(savedInstanceState);

        //网络状态管理跟随 LifeCycle
        getLifecycle().addObserver(NetworkStateManager.getInstance());
        isAlive = true;
        context = this;
    }

    /**
     * 获取 Activity 级别共享 ViewModel 的快捷方法
     *
     * @param modelClass Class
     * @param <T>        T extends ViewModel
     * @return ViewModel
     */
    protected <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        // The provider is created once and cached. Repeated calls with the same class return the
        // same instance from this activity's ViewModelStore.
        if (mActivityProvider == null) {
            mActivityProvider = new ViewModelProvider(this);
        }
        return mActivityProvider.get(modelClass);
    }

    /**
     * 获取 Application 级别共享 ViewModel 的快捷方法
     *
     * @param modelClass Class
     * @param <T>        T extends ViewModel
     * @return ViewModel
     */
    protected <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        if (mApplicationProvider == null) {
            // The application is cast to BaseApplication, which serves as the ViewModelStoreOwner.
            // An application of any other class makes this cast throw ClassCastException.
            mApplicationProvider = new ViewModelProvider((BaseApplication) getApplicationContext());
        }
        return mApplicationProvider.get(modelClass);
    }

    @Override
    public Resources getResources() {
        final Resources resources;
        // Rescales the returned Resources so the screen width counts as 360 design units in
        // portrait, or the height as 640 in landscape. For example, in portrait a 180-unit width
        // spans half the screen.
        if (ScreenUtils.isPortrait()) {
            resources = AdaptScreenUtils.adaptWidth(super.getResources(), 360);
        } else {
            resources = AdaptScreenUtils.adaptHeight(super.getResources(), 640);
        }
        return resources;
    }

    protected void toggleSoftInput() {
        // Flips the keyboard, showing it if hidden and hiding it if shown. HIDE_NOT_ALWAYS leaves
        // it open when it was forced open.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void openUrlInBrowser(String url) {
        // Passes the URL to whichever app handles ACTION_VIEW. If no app handles it, startActivity
        // throws ActivityNotFoundException.
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void exit() {
        // The first call sets isExit, shows a toast and asks mHandler to clear the flag after 2000
        // ms. A second call inside that window opens the home screen and ends the process with
        // System.exit(0). For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5
        // s only show the toast twice.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, getString(R.string.other_9), Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            System.exit(0);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // A share check still waiting for its second would show its dialog on a page that may be
        // gone by then, so the page that resumes next takes it over.
        if (shareCheckWaiting) {
            shareCheckWaiting = false;
            ((CustomBaseApplication) getApplicationContext()).canShowJumpToSharePointDialog = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This flag is shared across the whole application. The clipboard check runs at most once
        // per process, on the first resume that finds a stored "TOKNE" value and is not paused
        // within the second (onPause). If "TOKNE" is empty, the flag stays set and a later resume
        // retries.
        if (((CustomBaseApplication) getApplicationContext()).canShowJumpToSharePointDialog) {
            String token  = SPUtils.getInstance().getString("TOKNE");//token
            if(StringUtils.isEmpty(token)){
                return;
            }
            ((CustomBaseApplication) getApplicationContext()).canShowJumpToSharePointDialog = false;
            shareCheckWaiting = true;
            // Two runnables are posted with the same one-second delay on this thread's looper. The
            // first matches the Chinese form of the share text and the second the English form.
            // They run in posting order, and only the second clears shareCheckWaiting, so the
            // first still finds it set.
            Handler chineseShareHandler = new Handler();

            chineseShareHandler.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // A page paused since its resume has handed the check on.
                            if (!shareCheckWaiting) {
                                return;
                            }
                            //判断是否登录,未登录不走流程
                            String loginSuccess  = SPUtils.getInstance().getString("USER");
                            if(StringUtils.isEmpty(loginSuccess)){
                                return;
                            }

                            // The clipboard text must contain both literal Chinese fragments
                            // before it is decoded. Otherwise the check ends and the clipboard is
                            // left unchanged.
                            String info = ClipboardManagerUtil.getText(context);
                            if(!info.contains("【海e行】")){
                                return;
                            }
                            if(!info.contains("请复制链接后在【海e行】app中查看")){
                                return;
                            }

                            final ShareInfo shareInfo = ShareInfoDisposeUtil.decodeData(info);
                            // A null result from decodeData ends the check without a dialog.
                            if(shareInfo==null){
                                return;
                            }
                            // Only a decoded share whose message holds the Chinese invitation
                            // phrase opens a dialog. Other shares are ignored and the clipboard is
                            // kept.
                            if(shareInfo.getMsg().contains("邀请你去这里")) {
                                //判断分享人和自己是不是同一个号
                                String loginUser  = SPUtils.getInstance().getString("USER");
                                Gson mGson = new Gson();
                                JsonObject user = mGson.fromJson(loginUser, JsonObject.class);
                                // "USER" holds JSON. The phone field's JSON text (the email's for an
                                // account without a phone, as RealUrlUtils shares it) has its quotes
                                // stripped, e.g. "\"a@b\"" becomes a@b. A share whose sharePhone
                                // equals it is skipped.
                                String email = user.get(user.has("phone") ? "phone" : "email").toString().replace("\"","");

                                if(email.equals(shareInfo.getSharePhone())){
                                    return;
                                }

                                // The dialog is shown before setContent fills it. Clearing the
                                // clipboard afterwards removes the share text, so a later check
                                // finds nothing to match.
                                ShareLocationDialog shareLocationDialog= new ShareLocationDialog(context);
                                shareLocationDialog.show();
                                shareLocationDialog.setContent(shareInfo);
                                ClipboardManagerUtil.clearClipboard(BaseActivity.this);
                            }
                        }
                    },1000);

            Handler englishShareHandler = new Handler();

            englishShareHandler.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (!shareCheckWaiting) {
                                return;
                            }
                            // Clearing the flag here closes the waiting window, so a pause after
                            // this point no longer hands the check back to the application.
                            shareCheckWaiting = false;
                            //判断是否登录,未登录不走流程
                            String loginSuccess  = SPUtils.getInstance().getString("USER");
                            if(StringUtils.isEmpty(loginSuccess)){
                                return;
                            }

                            String info = ClipboardManagerUtil.getText(context);
                            // These are the same steps as the first runnable, matched against the
                            // English fragments and the English invitation phrase.
                            if(!info.contains("【Hai e Xing】")){
                                return;
                            }
                            if(!info.contains("Please copy the link and view it in the 【Hai e Xing】 app")){
                                return;
                            }

                            final ShareInfo shareInfo = ShareInfoDisposeUtil.decodeData(info);
                            if(shareInfo==null){
                                return;
                            }
                            if(shareInfo.getMsg().contains("Invite you here")) {
                                //判断分享人和自己是不是同一个号
                                String loginUser  = SPUtils.getInstance().getString("USER");
                                Gson mGson = new Gson();
                                JsonObject user = mGson.fromJson(loginUser, JsonObject.class);
                                // The identity is read as in the first runnable: the phone JSON
                                // text, or the email's when there is no phone, with its quotes
                                // removed.
                                String email = user.get(user.has("phone") ? "phone" : "email").toString().replace("\"","");

                                if(email.equals(shareInfo.getSharePhone())){
                                    return;
                                }

                                ShareLocationDialog shareLocationDialog= new ShareLocationDialog(context);
                                shareLocationDialog.show();
                                shareLocationDialog.setContent(shareInfo);
                                ClipboardManagerUtil.clearClipboard(BaseActivity.this);
                            }
                        }
                    },1000);
        }

    }

    /**
     * 显示进度条
     */
    public void showDialog() {
        // Routed through runUiThread, so a call before onCreate finishes or after onDestroy is
        // dropped with a warning. The dialog is built once with context and the message set here,
        // and show() is skipped while it is already visible.
        runUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    LoadingDialog.Builder builder = new LoadingDialog.Builder(context)
                            .setMessage("加载中")
                            .setCancelable(true)
                            .setCancelOutside(false);
                    loadingDialog = builder.create();
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * 取消进度条
     */
    public void dismissDialog() {
        // Also routed through runUiThread. Nothing happens when no dialog has been built or it is
        // already hidden.
        runUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public final void runUiThread(Runnable r) {
        // isAlive() is checked on the calling thread. runOnUiThread then runs r at once on the UI
        // thread, or posts it from any other thread.
        if (!isAlive()) {
            Log.w("TAG", "runUiThread  isAlive() == false >> return;");
            return;
        }
        runOnUiThread(r);
    }

    public final boolean isAlive() {
        // Both conditions must hold, so a page whose context has been set to null counts as not
        // alive.
        return isAlive && context != null;
    }

    @Override
    protected void onDestroy() {
        // After isAlive is cleared, runUiThread refuses work, so a dialog still showing is
        // dismissed directly here instead of through dismissDialog.
        super.onDestroy();
        isAlive = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The default is true. onCreate passes the negated value to BarUtils.setStatusBarColor, and
     * subclasses override this to change it.
     */
    protected boolean fitScreen() {
        return true;
    }

    @ColorInt
    protected int statusBarColor() {
        return Color.TRANSPARENT;
    }
}
