/*
 * Registers an account by email code. The user requests a code, which starts a 60-second countdown
 * that blocks repeat requests, then enters the code and a password, accepts the terms and submits
 * through LogInRequest. When the user-info LiveData emits, the stored user JSON decides between
 * the information-collection page and the main page. The area-code picker returns through
 * onActivityResult into the phone code states, and the language dialog restarts at the main page
 * with the new locale.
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
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.databinding.ActivityRegisterBinding;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.util.LanguageUtils;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.widget.LanguageSwitchDialog;
import com.zallavia.seaonlie.widget.PhoneNumberValidator;
import com.caldalor.architecture.BasePath;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;

import java.util.Locale;

public class RegisterActivity extends BaseActivity {
    /**
     * Created on the first code request and reused afterwards.
     */
    private TimeCount time;

    private ActivityRegisterBinding mBinding;
    private RegisterActivityStates mStates;

    /**
     * Tags the area-code picker so that onActivityResult only accepts its result.
     */
    private static final int REQUEST_CODE = 1;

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
        mStates = new RegisterActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_register, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        mBinding = ((ActivityRegisterBinding) getBinding());
        initView();
        initState();
        initRadioGroup();
    }

    private void initState() {
        // Ignores the emitted value and reads the stored user from localSource; if nothing is
        // stored, no page is opened.
        mStates.request.getUserInfoLiveData().observe(this, data -> {
            if (!StringUtil.isEmpty(mStates.localSource.getUser())) {
                UserInfo userInfo = new Gson().fromJson(mStates.localSource.getUser(), UserInfo.class);
                // Any one missing field among sex, job, age range and the two nationality names
                // sends the user to information collection instead of the main page.
                if (StringUtil.isEmpty(userInfo.getSex()) ||
                        StringUtil.isEmpty(userInfo.getJob()) || StringUtil.isEmpty(userInfo.getAgeRange()) ||
                        StringUtil.isEmpty(userInfo.getNationalityCNName()) || StringUtil.isEmpty(userInfo.getNationalityENName())) {
                    startActivity(new Intent(this, InformationCollectionActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
        });
    }

    private void initView() {

    }

    private void initRadioGroup() {
        // 注册RadioGroup.OnCheckedChangeListener监听器，以便在选中状态发生变化时执行相应的操作
        mBinding.rgLogInType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the code option is handled: it hides the endTime block and shows the
                // endTime1 block, and no other choice changes them back here.
                if (checkedId == R.id.rb_log_in_code) {
                    mStates.endTime.set(View.GONE);
                    mStates.endTime1.set(View.VISIBLE);
                }
            }
        });
    }

    public static class RegisterActivityStates extends StateHolder {
        /**
         * Starts visible, while endTime1 starts gone, until the code option is chosen.
         */
        public final State<Integer> endTime = new State<>(View.VISIBLE);
        public final State<Integer> endTime1 = new State<>(View.GONE);
        /**
         * Defaults used until the area-code picker returns other values.
         */
        public final State<String> phoneCode = new State<>("86");
        public final State<String> phoneType = new State<>("CN");
        /**
         * True while no countdown runs, meaning a code may be requested; onTick sets it false and
         * onFinish sets it true again.
         */
        public final State<Boolean> isCountDown = new State<>(true);
        public LogInRequest request = new LogInRequest();
        public LocalSource localSource = new LocalSource();

    }

    public class ClickProxy {

        public void phoneCode() {
            Intent intent = new Intent(RegisterActivity.this, AreaCodeSelectionActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }

        public void commitCode() {
            // The guards run in order: countdown running, code mode off, and empty email all
            // return silently; only a malformed email shows a toast.
            if (!mStates.isCountDown.get()) {
                return;
            }
            if (!mBinding.rbLogInCode.isChecked()) {
                return;
            }
            if (StringUtil.isEmpty(mBinding.mMailbox.getText().toString())) {
                return;
            }
            if (!PhoneNumberValidator.isEmail(mBinding.mMailbox.getText().toString())) {
                Toast.makeText(context, getString(com.zallavia.normalsrc.R.string.other_25), Toast.LENGTH_SHORT).show();
                return;
            }
            mStates.request.getCodePostZc(mBinding.mMailbox.getText().toString());
            // The countdown starts as soon as the request is sent, whatever the request's outcome.
            startTimer();
        }

        public void register() {
            // Outside code mode, register does nothing.
            if (mBinding.rbLogInCode.isChecked()){
                if (StringUtil.isEmpty(mBinding.mMailbox.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, getString(com.zallavia.normalsrc.R.string.register_10), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtil.isEmpty(mBinding.mCode.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, getString(com.zallavia.normalsrc.R.string.register_6), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtil.isEmpty(mBinding.mPassword.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, getString(com.zallavia.normalsrc.R.string.login_6), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The terms checkbox is checked last, after email, code and password, each of
                // which has its own toast.
                if (!mBinding.mCheckBox.isChecked()){
                    Toast.makeText(RegisterActivity.this, getString(com.zallavia.normalsrc.R.string.login_18), Toast.LENGTH_SHORT).show();
                    return;
                }
                mStates.request.loginByCodePostZc(mBinding.mMailbox.getText().toString(),mBinding.mCode.getText().toString(),mBinding.mPassword.getText().toString());
            }
        }

        public void languageChoice() {
            LanguageSwitchDialog languageSwitchDialog = new LanguageSwitchDialog(RegisterActivity.this);
            languageSwitchDialog.setOnClickListener(new LanguageSwitchDialog.LanguageSwitchDialogListener() {
                @Override
                public void onLanguageSwitchDialogListener(Locale locale) {
                    languageSwitchDialog.dismiss();
                    // Changes the app language and opens the main page so it starts under the new
                    // locale; this activity is not finished.
                    LanguageUtils.changeAppLanguage(RegisterActivity.this, locale);
                    Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            });
            languageSwitchDialog.show();
        }

        public void serviceAgreement() {
            Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
            intent.putExtra("name", getString(com.zallavia.normalsrc.R.string.universal_9));
            intent.putExtra("url", BasePath.SERVICE_AGREEMENT);
            startActivity(intent);
        }

        public void PrivacyAgreement() {
            Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
            intent.putExtra("name", getString(com.zallavia.normalsrc.R.string.universal_10));
            intent.putExtra("url", BasePath.PRIVACY_AGREEMENT);
            startActivity(intent);
        }

    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Skips view updates once the activity is finishing, since the timer can still fire
            // after that.
            if (isFinishing()) {
                return;
            }
            mStates.isCountDown.set(true);
            // Restores the request-code label once the countdown ends.
            mBinding.mCountDown.setText(getString(com.zallavia.normalsrc.R.string.login_14));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (isFinishing()) {
                return;
            }
            mStates.isCountDown.set(false);
            // Shows whole seconds left, truncated; for example, 45800 ms left shows "45".
            mBinding.mCountDown.setText(millisUntilFinished / 1000 + "");
        }
    }

    public void setLocale(Locale locale) {
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        conf.setLocale(locale);
        // Applies the locale to this activity's resources, and recreate rebuilds the screen with
        // them.
        res.updateConfiguration(conf, dm);
        recreate();
    }

    private void startTimer() {
        if (time == null) {
            // 60000 ms in total, ticking every 1000 ms.
            time = new TimeCount(60000, 1000);
        }
        // The isCountDown guard in commitCode keeps this from being called while a countdown is
        // running.
        time.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a successful result from the area-code picker that carries data; its
        // nationalityId and nationalityType become the phone code and phone type.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String nationalityId = data.getStringExtra("nationalityId");
            String nationalityType = data.getStringExtra("nationalityType");
            mStates.phoneCode.set(nationalityId);
            mStates.phoneType.set(nationalityType);
        }
    }
}
