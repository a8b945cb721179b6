/*
 * Changes the account's phone number or e-mail address after verification by code. initView reads
 * the phone or email extra to pick the mode and show the matching input. authCode validates the
 * entry, requests a code and starts a countdown that blocks re-requests. confirm checks the fields
 * and posts the update, and a success reply clears the saved token and user before closing the
 * screen. The area code comes back from AreaCodeSelectionActivity through onActivityResult.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityAmendPhoneBinding;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.widget.PhoneNumberValidator;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;

import java.util.HashMap;

public class AmendPhoneActivity extends BaseActivity {

    private ActivityAmendPhoneBinding mBinding;
    private AmendPhoneActivityStates mStates;
    /**
     * Tags the area-code picker request so onActivityResult can recognise its reply.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Created on first use and reused for each later code request.
     */
    private TimeCount time;
    // 1: changing the phone number, 2: changing the e-mail address
    public int changeMode = 0;

    public static class AmendPhoneActivityStates extends StateHolder {

        /**
         * True means a code may be requested; onTick sets it false and onFinish sets it back to
         * true.
         */
        public final State<Boolean> isCountDown = new State<>(true);
        /**
         * These defaults are used for validation and requests until the picker returns another
         * region.
         */
        public final State<String> phoneCode = new State<>("86");
        public final State<String> phoneType = new State<>("CN");
        public LogInRequest request = new LogInRequest();
        public LocalSource localSource = new LocalSource();
    }

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        mStates = new AmendPhoneActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_amend_phone, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mBinding = (ActivityAmendPhoneBinding) getBinding();
        initView();
        initState();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            String phone = intent.getStringExtra("phone");
            String email = intent.getStringExtra("email");
            // If both extras are present, the e-mail block below runs second and wins, setting
            // changeMode to 2; with neither extra, changeMode stays 0 and confirm and authCode do
            // nothing.
            if (!StringUtils.isEmpty(phone)) {
                mBinding.nickPhone.setHint(phone);
                mBinding.phoneCodeLayout.setVisibility(View.VISIBLE);
                mBinding.emailCodeLayout.setVisibility(View.GONE);
                changeMode = 1;
            }
            if (!StringUtils.isEmpty(email)) {
                mBinding.emailCode.setHint(email);
                mBinding.phoneCodeLayout.setVisibility(View.GONE);
                mBinding.emailCodeLayout.setVisibility(View.VISIBLE);
                changeMode = 2;
            }
        }
    }

    private void initState() {
        mStates.request.gainUpdatePhone().observe(this, s -> {
            // Only an exact match with the success message clears the local data; any other reply
            // leaves the screen open.
            if (s.equals("成功")) {
                // Overwrites the stored token and user with empty strings before closing.
                mStates.localSource.saveToken("");
                mStates.localSource.saveUser("");
                finish();
            }
        });
    }

    private void startTimer() {
        if (time == null) {
            // 60 000 ms in total with a tick every 1000 ms gives a 60-second countdown.
            time = new TimeCount(60000, 1000);
        }
        time.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // A cancelled picker or a result without data keeps the previous area code.
                if (resultCode == RESULT_OK && data != null) {
                    String nationalityId = data.getStringExtra("nationalityId");
                    String nationalityType = data.getStringExtra("nationalityType");
                    // The label shows a "+" prefix while the state keeps the bare digits for
                    // validation and requests.
                    mBinding.phoneCode.setText("+" + nationalityId);
                    mStates.phoneCode.set(nationalityId);
                    mStates.phoneType.set(nationalityType);
                }
                break;
        }
    }

    public class ClickProxy {

        public void back() {
            finish();
        }

        public void confirm() {
            // Phone mode sends phone, verifyCode and areaCode; e-mail mode below sends only email
            // and verifyCode.
            if (changeMode == 1) {
                if (StringUtils.isEmpty(mBinding.nickPhone.getText().toString())) {
                    Toast.makeText(AmendPhoneActivity.this, getString(com.zallavia.normalsrc.R.string.login_13), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(mBinding.code.getText().toString())) {
                    Toast.makeText(AmendPhoneActivity.this, getString(com.zallavia.normalsrc.R.string.login_21), Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", mBinding.nickPhone.getText().toString());
                map.put("verifyCode", mBinding.code.getText().toString());
                map.put("areaCode", mStates.phoneCode.get());
                mStates.request.updatePhonePost(map);
            } else if (changeMode == 2) {
                if (StringUtils.isEmpty(mBinding.emailCode.getText().toString())) {
                    Toast.makeText(AmendPhoneActivity.this, getString(com.zallavia.normalsrc.R.string.login_13), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(mBinding.code.getText().toString())) {
                    Toast.makeText(AmendPhoneActivity.this, getString(com.zallavia.normalsrc.R.string.login_21), Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("email", mBinding.emailCode.getText().toString());
                map.put("verifyCode", mBinding.code.getText().toString());
                mStates.request.updateEmailPost(map);
            }
        }


        public void phoneCode() {
            Intent intent = new Intent(AmendPhoneActivity.this, AreaCodeSelectionActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }

        public void authCode() {
            // Taps are ignored while the countdown is running.
            if (mStates.isCountDown.get()) {
                if (changeMode == 1) {
                    // An empty input is silently ignored, with no toast.
                    if (!StringUtils.isEmpty(mBinding.nickPhone.getText().toString())) {
                        // The validator gets the full international form plus the region: area
                        // code 86 and input 123 become "+86123", checked against "CN".
                        if (!PhoneNumberValidator.isValidPhoneNumber("+" + mStates.phoneCode.get() + mBinding.nickPhone.getText().toString(), mStates.phoneType.get())) {
                            Toast.makeText(context, getString(com.zallavia.normalsrc.R.string.other_24), Toast.LENGTH_SHORT).show();
                        } else {
                            // The bare number and the area code are sent separately, and the
                            // countdown starts as soon as the request is issued, without waiting
                            // for its result.
                            mStates.request.getCodePost(mBinding.nickPhone.getText().toString(), mStates.phoneCode.get());
                            startTimer();
                        }
                    }
                } else if (changeMode == 2) {
                    if (!StringUtils.isEmpty(mBinding.emailCode.getText().toString())) {
                        if (!PhoneNumberValidator.isEmail(mBinding.emailCode.getText().toString())) {
                            Toast.makeText(context, getString(com.zallavia.normalsrc.R.string.other_25), Toast.LENGTH_SHORT).show();
                        } else {
                            mStates.request.getCodePostZc(mBinding.emailCode.getText().toString());
                            startTimer();
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the activity's binding and state; both callbacks return early once the activity is
     * finishing, so no views are touched during teardown.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (isFinishing()) {
                return;
            }
            mStates.isCountDown.set(true);
            // Restores the original request-code label and re-enables requests.
            mBinding.mTVAuthCode.setText(getString(com.zallavia.normalsrc.R.string.login_14));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isFinishing()) {
                return;
            }
            mStates.isCountDown.set(false);
            // Integer division shows whole seconds left; for example, 59 500 ms displays as "59".
            mBinding.mTVAuthCode.setText(millisUntilFinished / 1000 + "");
        }
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }
}
