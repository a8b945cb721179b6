/*
 * Login screen: the phone and password fields go to LogInRequest.loginByPwd, and other buttons
 * open registration, password reset, the agreement pages, language choice and third-party sign-in.
 * When user info is published, the next screen depends on the profile stored in LocalSource, not
 * on the published value. The profile screen opens if a required field is blank, and the main
 * screen opens otherwise. Results from other activities come back through onActivityResult and are
 * told apart by request code. The Google helper is started and stopped alongside this activity's
 * onStart and onStop.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.databinding.ActivityLogInBinding;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.google.ThridGoogleCallback;
import com.zallavia.seaonlie.google.ThridGoogleProxy;
import com.zallavia.seaonlie.util.LanguageUtils;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.widget.LanguageSwitchDialog;
import com.caldalor.architecture.BasePath;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.utils.StringUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;

import java.util.Locale;

public class LogInActivity extends BaseActivity {

    private ActivityLogInBinding mBinding;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    public static class LogInActivityStates extends StateHolder{

        public LogInActivityStates() {
        }

        /**
         * The password tab always resets these two to VISIBLE and GONE (see initRadioGroup), so
         * those are the password-tab values.
         */
        public final State<Integer> endTime = new State<>(View.VISIBLE);
        public final State<Integer> endTime1 = new State<>(View.GONE);


        /**
         * Starts as "CN" and is overwritten by the nationalityType returned for request code 1
         * (REQUEST_CODE).
         */
        public final State<String> phoneType = new State<>("CN");

        /**
         * A single LogInRequest both performs the login and publishes the user info that initState
         * observes.
         */
        public LogInRequest request = new LogInRequest();
        public LocalSource localSource = new LocalSource();

    }

    private LogInActivityStates mStates;


    @Override

    protected void initViewModel() {

        mStates = new LogInActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_log_in, BR.vm,mStates)
                .addBindingParam(BR.click,new ClickProxy());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mBinding = (ActivityLogInBinding) getBinding();

        initView();
        initState();
        initRadioGroup();
    }


    private void initView() {
    }

    private void initState() {
        // The emitted userInfoBean is ignored, and the decision is made from the user JSON in
        // LocalSource. If nothing is stored there, neither screen opens.
        mStates.request.getUserInfoLiveData().observe(this, userInfoBean ->{
            if (!StringUtil.isEmpty(mStates.localSource.getUser())){

                UserInfo info = new Gson().fromJson(mStates.localSource.getUser(), UserInfo.class);
                // The profile screen opens if any of the five fields is empty. For example, a
                // stored user with a job but an empty sex goes there instead of to MainActivity.
                if (StringUtil.isEmpty(info.getSex()) ||
                        StringUtil.isEmpty(info.getJob()) ||
                        StringUtil.isEmpty(info.getAgeRange())||
                        StringUtil.isEmpty(info.getNationalityCNName())||
                        StringUtil.isEmpty(info.getNationalityENName())){
                    Intent intent = new Intent(this, InformationCollectionActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
            }

        });
    }

    private void initRadioGroup() {
        // Only the password radio button changes state; checking any other button leaves endTime
        // and endTime1 as they were.
        mBinding.rgLogInType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_log_in_password) {
                mStates.endTime.set(View.VISIBLE);
                mStates.endTime1.set(View.GONE);
            }

        });
    }

    public void setLocale(Locale locale) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);
        recreate();
    }

    private static final int REQUEST_CODE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is used only when the code matches, the result is RESULT_OK and data is
        // present. A cancelled pick leaves phoneType unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String nationalityId = data.getStringExtra("nationalityId");
            String nationalityType = data.getStringExtra("nationalityType");
            mStates.phoneType.set(nationalityType);
        }

        // 处理 HEX 返回的结果
        if (requestCode == 1001) {
            // Code 1001 is the request code that secondLoginHex launches with. The returned value
            // is only logged here.
            if (resultCode == RESULT_OK && data != null) {
                String result = data.getStringExtra("result_key");
                // 处理返回数据
                Log.d("sLogin", "收到返回数据: " + result);
            } else {
                Log.d("sLogin", "HEX 操作取消或失败");
            }
        }



    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Google helper's static onStart and onStop are paired with this activity's lifecycle.
        ThridGoogleProxy.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ThridGoogleProxy.onStop();
    }
    public class ClickProxy{
        /**
         * The checks run in order: phone, then password, then agreement checkbox. The first
         * failure shows its own toast and stops, so at most one message appears per tap.
         */
        public void commit(){
            if (StringUtil.isEmpty(mBinding.mPhone.getText().toString())){
                Toast.makeText(LogInActivity.this, getString(com.zallavia.normalsrc.R.string.login_13), Toast.LENGTH_SHORT).show();
                return;
            }
            if (StringUtil.isEmpty(mBinding.mPassword.getText().toString())){
                Toast.makeText(LogInActivity.this, getString(com.zallavia.normalsrc.R.string.login_6), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!mBinding.mCheckBox1.isChecked()){
                Toast.makeText(LogInActivity.this, getString(com.zallavia.normalsrc.R.string.login_18), Toast.LENGTH_SHORT).show();
                return;
            }

            // The text is read again from the fields rather than reused from the checks, and it is
            // passed to loginByPwd without trimming.
            mStates.request.loginByPwd(mBinding.mPhone.getText().toString(),mBinding.mPassword.getText().toString() );

        }

        public void register(){
            Intent intent = new Intent(LogInActivity.this, RegisterActivity.class);
            startActivity(intent);
        }
        public void forgetPassword(){
            Intent intent = new Intent(LogInActivity.this, ForgetPasswordActivity.class);
            startActivity(intent);
        }

        public void languageChoice() {

            LanguageSwitchDialog languageSwitchDialog = new LanguageSwitchDialog(LogInActivity.this);
            languageSwitchDialog.setOnClickListener(new LanguageSwitchDialog.LanguageSwitchDialogListener() {
                @Override
                public void onLanguageSwitchDialogListener(Locale locale) {
                    // The dialog is dismissed before the language is changed, and MainActivity
                    // then opens in the new locale while this activity stays on the back stack.
                    languageSwitchDialog.dismiss();
                    LanguageUtils.changeAppLanguage(LogInActivity.this,locale);
                    Intent intent = new Intent(LogInActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            });
            languageSwitchDialog.show();
        }

        public void secondLoginWx(){

        }
        public void secondLoginGoogle(){
            // The callback body is empty, so a returned GoogleSignInAccount is received but not
            // used here.
            ThridGoogleProxy.loginGoogle(LogInActivity.this, new ThridGoogleCallback() {
                @Override
                public void result(GoogleSignInAccount result) {
                }
            });
        }
        public void secondLoginHex(){
            // 创建 Intent
            Intent intent = new Intent();
            // 使用包名和类名创建（必须包含包名）
            intent.setComponent(new ComponentName(
                    "cn.zallavia.android.hex",
                    "com.android.jietian.seaeasily.ui.page.HexLogInActivity"
            ));

            // Passes this app's package name under the extra key "backage" to the launched
            // activity.
            intent.putExtra("backage",getPackageName());

            // If the target app is not installed, startActivityForResult throws; the catch logs
            // the message and the screen stays as it is.
            try {
                startActivityForResult(intent, 1001);
            } catch (Exception e) {
                Log.d("sLogin", "启动 HEX 失败: "+e.getMessage());
            }

        }

        /**
         * This and PrivacyAgreement open the same WebViewActivity, each with its own localized
         * title under "name" and its own BasePath address under "url".
         */
        public void serviceAgreement(){
            Intent intent = new Intent(LogInActivity.this, WebViewActivity.class);
            intent.putExtra("name",getString(com.zallavia.normalsrc.R.string.universal_9));
            intent.putExtra("url", BasePath.SERVICE_AGREEMENT);
            startActivity(intent);
        }
        public void PrivacyAgreement(){
            Intent intent = new Intent(LogInActivity.this, WebViewActivity.class);
            intent.putExtra("name",getString(com.zallavia.normalsrc.R.string.universal_10));
            intent.putExtra("url", BasePath.PRIVACY_AGREEMENT);
            startActivity(intent);
        }
    }

    @Override
    protected boolean fitScreen() {
        return true;
    }




}
