/*
 * Lets the signed-in user set a new password entered twice, with an eye toggle on each field.
 * Saving checks that both fields are filled and identical, encodes the value with Des3Util.encode
 * and sends it through LogInRequest.updateUserInfoPost. Once the request's update result emits,
 * the stored token and user are cleared and the screen closes.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityChangePasswordBinding;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.util.Des3Util;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;

import java.util.HashMap;

public class ChangePasswordActivity extends BaseActivity {

    private ChangePasswordActivityStates mStates;
    private ActivityChangePasswordBinding mBinding;

    public class ClickProxy {

        /**
         * 返回
         */
        public void back() {
            finish();
        }

        /**
         * The State starts false, so the first tap sets it true and loads the
         * icon_change_password_k image; the next tap flips it back to the _g image.
         */
        public void showOrHidePassword() {
            mStates.isShowOrHidePassword.set(!mStates.isShowOrHidePassword.get());
            if (mStates.isShowOrHidePassword.get()) {
                Glide.with(ChangePasswordActivity.this).load(com.zallavia.normalsrc.R.mipmap.icon_change_password_k).into(mBinding.mPasswordEye);
            } else {
                Glide.with(ChangePasswordActivity.this).load(com.zallavia.normalsrc.R.mipmap.icon_change_password_g).into(mBinding.mPasswordEye);
            }
        }

        /**
         * Same toggle as above, but for the second field and its own State and eye view.
         */
        public void showOrHideNewPassword() {
            mStates.isShowOrHideNewPassword.set(!mStates.isShowOrHideNewPassword.get());
            if (mStates.isShowOrHideNewPassword.get()) {
                Glide.with(ChangePasswordActivity.this).load(com.zallavia.normalsrc.R.mipmap.icon_change_password_k).into(mBinding.mNewPasswordEye);
            } else {
                Glide.with(ChangePasswordActivity.this).load(com.zallavia.normalsrc.R.mipmap.icon_change_password_g).into(mBinding.mNewPasswordEye);
            }
        }

        /**
         * 保存
         */
        public void save() {
            // The checks run in order (first field empty, second field empty, fields differ). Each
            // failure shows its own toast and returns before any request is sent.
            if (StringUtil.isEmpty(mBinding.mPassword.getText().toString())) {
                Toast.makeText(ChangePasswordActivity.this, getString(com.zallavia.normalsrc.R.string.change_password_2), Toast.LENGTH_SHORT).show();
                return;
            }
            if (StringUtil.isEmpty(mBinding.mNewPassword.getText().toString())) {
                Toast.makeText(ChangePasswordActivity.this, getString(com.zallavia.normalsrc.R.string.change_password_3), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!mBinding.mNewPassword.getText().toString().equals(mBinding.mPassword.getText().toString())) {
                Toast.makeText(ChangePasswordActivity.this, getString(com.zallavia.normalsrc.R.string.change_password_7), Toast.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            // Only the first field is sent, under the key "password", since the equality check has
            // already guaranteed both fields match.
            params.put("password", Des3Util.encode(mBinding.mPassword.getText().toString(), "PLACEHOLDER_DES3_KEY_24B"));
            mStates.request.updateUserInfoPost(params);
        }

    }

    public static class ChangePasswordActivityStates extends StateHolder {
        /**
         * Both visibility flags start false. Each holder owns its own LocalSource and
         * LogInRequest, and save and initState both use this same request.
         */
        public final State<Boolean> isShowOrHidePassword = new State<>(false);
        public final State<Boolean> isShowOrHideNewPassword = new State<>(false);
        public LocalSource localSource = new LocalSource();
        public LogInRequest request = new LogInRequest();
    }


    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        mStates = new ChangePasswordActivityStates();
    }

    @Override
    protected boolean fitScreen() {
        return true;
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(
                R.layout.activity_change_password,
                BR.vm,
                mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    /**
     * The binding must be cached before any ClickProxy method runs, because they all read views
     * through mBinding.
     */
    private void init() {
        mBinding = (ActivityChangePasswordBinding) getBinding();
        initView();
        initState();
    }

    private void initState() {
        // The observer is tied to this activity's lifecycle. Any emission clears the saved token
        // and user to empty strings and finishes the screen; the result value itself is never
        // read.
        mStates.request.getUpdateUserInfo().observe(this, result -> {
            mStates.localSource.saveToken("");
            mStates.localSource.saveUser("");
            finish();
        });
    }

    private void initView() {
    }

}
