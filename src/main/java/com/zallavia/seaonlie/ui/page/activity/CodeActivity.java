/*
 * Runs the verification-code step of phone login. It reads the phone number and country code from
 * the launching intent, shows them in a prompt, and starts a 60-second countdown. When the code
 * view reports full input, it sends a login request with that code. When user info arrives, it
 * checks the stored user JSON and opens either the information-collection screen or the main
 * screen. The countdown and the resend action share the isCountDown flag: ticks hold it false, the
 * finish sets it true, and only then does commitCode resend.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.databinding.ActivityCodeBinding;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.widget.VerifyCodeView;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;

public class CodeActivity extends BaseActivity {
    private ActivityCodeBinding          mBinding;
    private CodeActivityStates mStates;
    /**
     * Created once on the first start and reused for every resend.
     */
    private TimeCount time;
    private String phone;
    private String phoneCode;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected boolean fitScreen() {
        return true;
    }

    @Override
    protected void initViewModel() {
        mStates = new CodeActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_code, BR.vm, mStates).addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mBinding = (ActivityCodeBinding) getBinding();
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave these null, and string concatenation then shows the text "null"
            // inside the prompt.
            phoneCode = intent.getStringExtra("phoneCode");
            phone = intent.getStringExtra("phone");
            mStates.phone.set(getString(com.zallavia.normalsrc.R.string.code_2) + phone
                    + getString(com.zallavia.normalsrc.R.string.code_3));
            startTimer();
        }
        initView();
        initState();
        initRadioGroup();
    }

    private void startTimer() {
        if (time == null) {
            // 60000 ms total with 1000 ms ticks; onTick turns the remaining milliseconds into
            // whole seconds for the countdown label.
            time = new TimeCount(60 * 1000, 1000);
        }
        time.start();
    }

    private void initView() {
        mBinding.vcvSms.setOnInputCompleteListener(new VerifyCodeView.OnInputCompleteListener() {
            @Override
            public void onInputComplete(String code) {
                // Each completed entry posts a login with the number, the typed code and the
                // country code, so re-entering a code sends another request.
                mStates.request.loginByCodePost(phone, code, phoneCode);
            }
        });
    }

    private void initState() {
        // The emitted userInfo is not read; the decision comes from the stored user string. If
        // that string is empty, neither screen is opened.
        mStates.request.getUserInfoLiveData().observe(this, userInfo -> {
            if (!StringUtil.isEmpty(mStates.localSource.getUser())){
                UserInfo user = new Gson().fromJson(mStates.localSource.getUser(),UserInfo.class);
                // If any one of these five profile fields is empty, the user goes to the
                // collection screen instead of the main screen.
                if (StringUtil.isEmpty(user.getSex()) || StringUtil.isEmpty(user.getJob())
                        || StringUtil.isEmpty(user.getAgeRange()) || StringUtil.isEmpty(user.getNationalityCNName())
                        || StringUtil.isEmpty(user.getNationalityENName())) {
                    startActivity(new Intent(this, InformationCollectionActivity.class));
                }else {
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
        });
    }

    private void initRadioGroup() {

    }

    public class ClickProxy {
        public void commitCode() {
            // The flag starts false and ticking keeps it false, so a resend only works after a
            // countdown has finished.
            if (mStates.isCountDown.get()){
                mStates.request.getCodePost(phone, phoneCode);
                // Cleared right away so a second tap before the first tick cannot send another
                // code request.
                mStates.isCountDown.set(false);
                startTimer();
            }
        }

    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Skips state updates once the activity is finishing, since the timer can still fire
            // after that.
            if (CodeActivity.this.isFinishing()) {
                return;
            }
            mStates.isCountDown.set(true);
            mStates.countDown.set(getString(com.zallavia.normalsrc.R.string.login_14));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (CodeActivity.this.isFinishing()) {
                return;
            }
            mStates.isCountDown.set(false);
            // Integer division drops the fraction, so 45500 ms left shows as "45".
            mStates.countDown.set(millisUntilFinished / 1000 + "");
        }
    }

    public static class CodeActivityStates extends StateHolder {
        public final State<String> phone     = new State<>("");
        public final State<String> countDown = new State<>("");
        /**
         * False at start, which blocks commitCode until the first countdown ends.
         */
        public final State<Boolean> isCountDown = new State<>(false);
        public LogInRequest request = new LogInRequest();
        public LocalSource localSource = new LocalSource();
    }
}
