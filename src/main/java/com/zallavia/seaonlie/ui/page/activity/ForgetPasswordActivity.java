/*
 * Lets a user reset a password with an email code. The layout calls ClickProxy methods, which read
 * the binding's fields, check them and send requests through the LogInRequest held in
 * ForgetPasswordActivityStates. commitCode asks for a code and starts a 60-second TimeCount. Its
 * ticks write the remaining seconds into the countdown view and clear isCountDown, which blocks
 * more code requests until onFinish sets it back. register sends the mailbox, code and new
 * password, and the observer set in initState closes the screen when the matching result arrives.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityForgetPasswordBinding;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.util.LanguageUtils;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.widget.LanguageSwitchDialog;
import com.zallavia.seaonlie.widget.PhoneNumberValidator;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;

import java.util.Locale;

public class ForgetPasswordActivity extends BaseActivity {
    private ActivityForgetPasswordBinding mBinding;
    private ForgetPasswordActivityStates mStates;
    /**
     * Created by startTimer on the first code request and reused for every later one, so only one
     * countdown exists per activity.
     */
    private TimeCount time;

    @Override
    protected boolean fitScreen() {
        return true;
    }

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        // The same instance is bound to the layout as vm and read by every ClickProxy method, so
        // state set on it is what the views show.
        mStates = new ForgetPasswordActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_forget_password, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // initRadioGroup and the ClickProxy methods read views through mBinding, so it is assigned
        // before they run.
        mBinding = (ActivityForgetPasswordBinding) getBinding();
        initView();
        initState();
        initRadioGroup();
    }

    private void initView() {}

    private void initState() {
        // Only a result equal to the exact literal below shows the toast and finishes; any other
        // value leaves the screen open.
        mStates.request.getForgetPasswordPost().observe(this, result -> {
            if (result.equals("成功")) {
                Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void initRadioGroup() {
        mBinding.rgLogInType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_log_in_code) {
                    // Checking the code option sets endTime to GONE and endTime1 to VISIBLE, the
                    // reverse of their initial values; no other checked id changes them here.
                    mStates.endTime.set(View.GONE);
                    mStates.endTime1.set(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Writes the locale into the shared Resources configuration, then recreates the activity so
     * its views are built again with strings for that locale.
     */
    public void setLocale(Locale locale) {
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        config.setLocale(locale);
        resources.updateConfiguration(config, dm);
        //重新启动当前activity
        recreate();
    }

    //自定义计时器类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // isFinishing guards keep a tick or finish that arrives while the activity is closing
            // from writing into its views and state.
            if (isFinishing()) {
                return;
            }
            // Setting isCountDown back to true is what lets commitCode send another code request.
            mStates.isCountDown.set(true);
            mBinding.mCountDown.setText(getString(com.zallavia.normalsrc.R.string.login_14));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (isFinishing()) {
                return;
            }
            // Cleared on each tick, so commitCode returns early while counting; integer division
            // drops the fraction, so 59400 ms left shows as 59.
            mStates.isCountDown.set(false);
            mBinding.mCountDown.setText(millisUntilFinished / 1000 + "");
        }
    }


    private void startTimer() {
        if (time == null) {
            // 60000 ms in total with a tick every 1000 ms gives about sixty updates of the
            // countdown text.
            time = new TimeCount(60000, 1000);
        }
        time.start();
    }

    /**
     * endTime starts visible and endTime1 gone, and isCountDown starts true so that the first code
     * request is allowed.
     */
    public static class ForgetPasswordActivityStates extends StateHolder {
        public final State<Integer> endTime = new State<>(View.VISIBLE);
        public final State<Integer> endTime1 = new State<>(View.GONE);
        public final State<Boolean> isCountDown = new State<>(true);
        public LogInRequest request = new LogInRequest();
        public LocalSource localSource = new LocalSource();
    }

    public class ClickProxy {
        public void commitCode() {
            // isCountDown is false only between the first tick and onFinish, so this blocks repeat
            // requests while a countdown runs.
            if (!mStates.isCountDown.get()) {
                return;
            }
            if (mBinding.rbLogInCode.isChecked()) {
                // With the code option unchecked or an empty mailbox nothing happens and no
                // message shows; only a mailbox that passes isEmail reaches the request and starts
                // the timer.
                if (!StringUtil.isEmpty(mBinding.mMailbox.getText().toString())) {
                    if (!PhoneNumberValidator.isEmail(mBinding.mMailbox.getText().toString())) {
                        Toast.makeText(context, getString(com.zallavia.normalsrc.R.string.other_25), Toast.LENGTH_SHORT).show();
                    }else{
                        mStates.request.getCodePostZc(mBinding.mMailbox.getText().toString());
                        startTimer();
                    }
                }
            }
        }

        public void register() {
            // Checks run in this order, and the first failure shows its toast and stops: mailbox,
            // code, password, repeated password, then whether the two passwords are equal. The
            // outcome arrives through the observer in initState.
            if (mBinding.rbLogInCode.isChecked()) {
                if (StringUtil.isEmpty(mBinding.mMailbox.getText().toString())) {
                    Toast.makeText(ForgetPasswordActivity.this, getString(com.zallavia.normalsrc.R.string.register_10), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtil.isEmpty(mBinding.mCode.getText().toString())) {
                    Toast.makeText(ForgetPasswordActivity.this, getString(com.zallavia.normalsrc.R.string.register_6), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtil.isEmpty(mBinding.mPassword.getText().toString())) {
                    Toast.makeText(ForgetPasswordActivity.this, getString(com.zallavia.normalsrc.R.string.login_6), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtil.isEmpty(mBinding.mPasswordWord.getText().toString())) {
                    Toast.makeText(ForgetPasswordActivity.this, getString(com.zallavia.normalsrc.R.string.login_6), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!mBinding.mPassword.getText().toString().equals(mBinding.mPasswordWord.getText().toString())) {
                    Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                mStates.request.forgetPasswordPost(mBinding.mMailbox.getText().toString(), mBinding.mCode.getText().toString(), mBinding.mPassword.getText().toString());
            }
        }

        public void languageChoice() {
            LanguageSwitchDialog languageSwitchDialog = new LanguageSwitchDialog(ForgetPasswordActivity.this);
            languageSwitchDialog.setOnClickListener(new LanguageSwitchDialog.LanguageSwitchDialogListener() {
                @Override
                public void onLanguageSwitchDialogListener(Locale locale) {
                    // The dialog closes before the language changes, then MainActivity starts on
                    // top; this activity is not finished here.
                    languageSwitchDialog.dismiss();
                    LanguageUtils.changeAppLanguage(ForgetPasswordActivity.this, locale);
                    Intent intent = new Intent(ForgetPasswordActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            });
            languageSwitchDialog.show();
        }
    }
}
