/*
 * A full-screen sign-in view that inflates one layout holding three panels: sign-in
 * (ll_login_view), registration (rl_login_view_bg) and password reset (rl_login_view_bg1), with
 * the click handlers keeping one panel visible at a time. Each submit or code-request tap checks
 * its panel's inputs in a fixed order, shows a toast for the first failure and stops, or else
 * passes the raw text to the onLoginViewListener. The two code-request buttons each have their own
 * 60-second countdown, held by a boolean flag and an inner CountDownTimer that rewrites the button
 * label. The host must call setOnLoginViewListener, because every handler skips the callback while
 * the listener is null.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.subutil.util.ToastUtils;
import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.StringUtil;

public class LoginView extends FrameLayout {

    private Context context;

    /**
     * Input fields for the three panels: the plain names belong to sign-in, the _registration
     * names to registration, and the _r1/_r2 names to password reset.
     */
    private EditText et_login_email, et_login_password, et_login_email_registration, et_login_code_registration, et_login_password_registration,
            et_login_email_r1, et_login_code_r1, et_login_password_r1, et_login_password_r2;
    /**
     * May be null; every handler checks it before calling, so taps made before
     * setOnLoginViewListener are dropped after validation.
     */
    private onLoginViewListener listener;
    private CheckBox cb_login_agree, cb_login_agree_r, cb_login_agree_r1;
    /**
     * The three panel containers; the click handlers and modifyPasswordComplete set exactly one of
     * them VISIBLE.
     */
    private RelativeLayout ll_login_view, rl_login_view_bg, rl_login_view_bg1;

    public LoginView(Context context) {
        super(context);
        init(context);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LoginView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setOnLoginViewListener(onLoginViewListener listener) {
        this.listener = listener;
    }

    private TextView tv_login_get_code;
    private TextView tv_login_get_code_r1;
    /**
     * False from startCountDown until TimeCount.onFinish; while false the registration code button
     * ignores taps, so repeated taps neither restart the timer nor request another code.
     */
    private boolean isCanGetCode = true;
    /**
     * Same cooldown flag for the password-reset panel, kept apart so a countdown on one panel
     * never blocks the other.
     */
    private boolean isCanGetCode_r1 = true;

    /**
     * Every constructor ends here. The order matters: inflating with attachToRoot true makes the
     * layout's views children of this view, bindViews can only find them after that, and
     * setupListeners then dereferences the bound fields (for example tv_login_get_code).
     */
    private void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.activity_main_horizontal_login, this, true);
        bindViews();
        setupListeners(context);
    }

    private void bindViews() {
        ll_login_view = findViewById(R.id.ll_login_view);
        rl_login_view_bg = findViewById(R.id.rl_login_view_bg);
        rl_login_view_bg1 = findViewById(R.id.rl_login_view_bg1);
        et_login_email = findViewById(R.id.et_login_email);
        et_login_password = findViewById(R.id.et_login_password);
        cb_login_agree = findViewById(R.id.cb_login_agree);
        et_login_email_registration = findViewById(R.id.et_login_email_registration);
        et_login_code_registration = findViewById(R.id.et_login_code_registration);
        et_login_password_registration = findViewById(R.id.et_login_password_registration);
        cb_login_agree_r = findViewById(R.id.cb_login_agree_r);
        tv_login_get_code = findViewById(R.id.tv_login_get_code);
        cb_login_agree_r1 = findViewById(R.id.cb_login_agree_r1);
        et_login_email_r1 = findViewById(R.id.et_login_email_r1);
        et_login_code_r1 = findViewById(R.id.et_login_code_r1);
        et_login_password_r1 = findViewById(R.id.et_login_password_r1);
        et_login_password_r2 = findViewById(R.id.et_login_password_r2);
        tv_login_get_code_r1 = findViewById(R.id.tv_login_get_code_r1);
    }

    private void setupListeners(Context context) {
        findViewById(R.id.iv_login_close).setOnClickListener(v -> {
            if (listener != null) listener.closeLoginView();
        });
        // Sign-in checks email, then password, then the agreement box; only when all three pass is
        // login called with the unmodified text.
        findViewById(R.id.ll_login_button).setOnClickListener(v -> {
            if (StringUtil.isEmpty(et_login_email.getText().toString())) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.horizontal_login_and_register_4));
                return;
            }
            if (StringUtil.isEmpty(et_login_password.getText().toString())) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.horizontal_login_and_register_5));
                return;
            }
            if (!cb_login_agree.isChecked()) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.login_18));
                return;
            }
            if (listener != null)
                listener.login(et_login_email.getText().toString(), et_login_password.getText().toString());
        });
        // The register link hides sign-in and reset and shows only the registration panel.
        findViewById(R.id.tv_login_register).setOnClickListener(v -> {
            ll_login_view.setVisibility(GONE);
            rl_login_view_bg.setVisibility(VISIBLE);
            rl_login_view_bg1.setVisibility(GONE);
        });
        // The forgot-password link shows only the reset panel.
        findViewById(R.id.tv_login_forget).setOnClickListener(v -> {
            ll_login_view.setVisibility(GONE);
            rl_login_view_bg.setVisibility(GONE);
            rl_login_view_bg1.setVisibility(VISIBLE);
        });
        // Two separate close controls both return to the sign-in panel; they hide panels only and
        // leave typed text and running countdowns as they are.
        findViewById(R.id.iv_login_close_bg).setOnClickListener(v -> {
            ll_login_view.setVisibility(VISIBLE);
            rl_login_view_bg.setVisibility(GONE);
            rl_login_view_bg1.setVisibility(GONE);
        });
        findViewById(R.id.activity_main_horizontal_login_close).setOnClickListener(v -> {
            ll_login_view.setVisibility(VISIBLE);
            rl_login_view_bg.setVisibility(GONE);
            rl_login_view_bg1.setVisibility(GONE);
        });
        // Checks run in this order: cooldown flag, agreement box, email. A tap during a countdown
        // therefore shows no toast at all, and the agreement is checked before the email here, the
        // reverse of sign-in.
        tv_login_get_code.setOnClickListener(v -> {
            if (!isCanGetCode) return;
            if (!cb_login_agree_r.isChecked()) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.login_18));
                return;
            }
            if (StringUtil.isEmpty(et_login_email_registration.getText().toString())) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.horizontal_login_and_register_11));
                return;
            }
            // The countdown starts before getCode and only when a listener exists. The cooldown
            // applies whatever the request's outcome, and without a listener the button stays
            // usable.
            if (listener != null) {
                startCountDown();
                listener.getCode(et_login_email_registration.getText().toString());
            }
        });
        // Registration submit checks the agreement, email, code and password in that order, then
        // forwards those three values to register.
        findViewById(R.id.ll_login_button_r).setOnClickListener(v -> {
            if (!cb_login_agree_r.isChecked()) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.login_18));
                return;
            }
            if (StringUtil.isEmpty(et_login_email_registration.getText().toString())) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.horizontal_login_and_register_11));
                return;
            }
            if (StringUtil.isEmpty(et_login_code_registration.getText().toString())) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.horizontal_login_and_register_12));
                return;
            }
            if (StringUtil.isEmpty(et_login_password_registration.getText().toString())) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.horizontal_login_and_register_13));
                return;
            }
            if (listener != null)
                listener.register(et_login_email_registration.getText().toString(), et_login_code_registration.getText().toString(), et_login_password_registration.getText().toString());
        });
        // The reset panel's code button works like the registration one but uses its own flag,
        // checkbox, email field and timer.
        tv_login_get_code_r1.setOnClickListener(v -> {
            if (!isCanGetCode_r1) return;
            if (!cb_login_agree_r1.isChecked()) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.login_18));
                return;
            }
            if (StringUtil.isEmpty(et_login_email_r1.getText().toString())) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.register_10));
                return;
            }
            if (listener != null) {
                startCountDownR1();
                listener.getCode(et_login_email_r1.getText().toString());
            }
        });
        // Password reset needs the agreement, email, code and both password fields non-empty. The
        // passwords must then match exactly under String.equals, so "abc1" and "abc1 " fail on the
        // trailing space. Both copies are forwarded to modifyPassword.
        findViewById(R.id.ll_login_register).setOnClickListener(v -> {
            if (!cb_login_agree_r1.isChecked()) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.login_18));
                return;
            }
            if (StringUtil.isEmpty(et_login_email_r1.getText().toString())) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.register_10));
                return;
            }
            if (StringUtil.isEmpty(et_login_code_r1.getText().toString())) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.horizontal_login_and_register_12));
                return;
            }
            if (StringUtil.isEmpty(et_login_password_r1.getText().toString())) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.login_6));
                return;
            }
            if (StringUtil.isEmpty(et_login_password_r2.getText().toString())) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.login_6));
                return;
            }
            if (!et_login_password_r1.getText().toString().equals(et_login_password_r2.getText().toString())) {
                ToastUtils.getInstance().showLongToast(context.getString(com.zallavia.normalsrc.R.string.horizontal_login_and_register_17));
                return;
            }
            if (listener != null)
                listener.modifyPassword(et_login_email_r1.getText().toString(), et_login_code_r1.getText().toString(), et_login_password_r1.getText().toString(), et_login_password_r2.getText().toString());
        });
        // Each panel has its own terms and privacy links (no suffix, _1, _2), and all three pairs
        // feed the same two callbacks.
        findViewById(R.id.tv_login_agree_terms).setOnClickListener(v -> {
            if (listener != null) listener.onServiceAgreementClick();
        });
        findViewById(R.id.tv_login_agree_privacy).setOnClickListener(v -> {
            if (listener != null) listener.onPrivacyAgreementClick();
        });
        findViewById(R.id.tv_login_agree_terms_1).setOnClickListener(v -> {
            if (listener != null) listener.onServiceAgreementClick();
        });
        findViewById(R.id.tv_login_agree_privacy_1).setOnClickListener(v -> {
            if (listener != null) listener.onPrivacyAgreementClick();
        });
        findViewById(R.id.tv_login_agree_terms_2).setOnClickListener(v -> {
            if (listener != null) listener.onServiceAgreementClick();
        });
        findViewById(R.id.tv_login_agree_privacy_2).setOnClickListener(v -> {
            if (listener != null) listener.onPrivacyAgreementClick();
        });
    }

    /**
     * For the host to call after a reset succeeds; it shows the sign-in panel again but does not
     * clear fields or stop timers.
     */
    public void modifyPasswordComplete() {
        ll_login_view.setVisibility(VISIBLE);
        rl_login_view_bg.setVisibility(GONE);
        rl_login_view_bg1.setVisibility(GONE);
    }

    /**
     * The handlers call these callbacks from click listeners, so they run on the main thread.
     */
    public interface onLoginViewListener {

        void closeLoginView();

        void login(String email, String password);

        void register(String email, String code, String password);

        void getCode(String email);

        void onServiceAgreementClick();

        void onPrivacyAgreementClick();

        void modifyPassword(String email, String code, String password1, String password2);
    }

    /**
     * Runs 60,000 ms with 1,000 ms ticks. The timer is not kept in a field; it runs until onFinish
     * sets the flag back.
     */
    public void startCountDown() {
        isCanGetCode = false;
        TimeCount time = new TimeCount(60000, 1000);
        time.start();
    }

    public void startCountDownR1() {
        isCanGetCode_r1 = false;
        TimeCountR1 time = new TimeCountR1(60000, 1000);
        time.start();
    }

    /**
     * Non-static inner class, so its callbacks can write the outer view's flag and label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Sets the flag back and replaces the seconds count with the label from resources.
            isCanGetCode = true;
            tv_login_get_code.setText(getContext().getString(com.zallavia.normalsrc.R.string.horizontal_modify_email_4));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division shows whole seconds left, so 45,700 ms shows "45".
            isCanGetCode = false;
            tv_login_get_code.setText(millisUntilFinished / 1000 + "");
        }
    }

    /**
     * Copy of TimeCount for the reset panel's flag and button.
     */
    class TimeCountR1 extends CountDownTimer {
        public TimeCountR1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            isCanGetCode_r1 = true;
            tv_login_get_code_r1.setText(getContext().getString(com.zallavia.normalsrc.R.string.horizontal_modify_email_4));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            isCanGetCode_r1 = false;
            tv_login_get_code_r1.setText(millisUntilFinished / 1000 + "");
        }
    }
}
