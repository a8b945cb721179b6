/*
 * Screen for editing the nickname. The current name is shown as a hint, input is capped at 10
 * characters, and a counter tracks the length as the user types. Confirm sends the typed text
 * under the key "nickname" to updateUserInfoPost. An emission from getUpdateUserInfo closes the
 * screen, so the page closes only after the request replies.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.blankj.utilcode.util.StringUtils;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityEditInformationBinding;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.HashMap;

public class EditInformationActivity extends BaseActivity {
    private ActivityEditInformationBinding     mBinding;
    private EditInformationActivityStates mStates;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected void initViewModel() {
        mStates = new EditInformationActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_edit_information, BR.vm, mStates).addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mBinding = (ActivityEditInformationBinding) getBinding();
        initView();
        initState();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            // Set as a hint, not as text, so the field starts empty and the counter reads 0/10.
            // With no "name" extra, the hint is null.
            mBinding.nickname.setHint(name);
            // The counter starts here only when an intent is present; afterTextChanged keeps it
            // current after that.
            mBinding.nicknameCount.setText("0/10");
        }

        // LengthFilter also trims pasted text, so the count shown never goes past 10/10.
        InputFilter[] filters = {new InputFilter.LengthFilter(10)};
        mBinding.nickname.setFilters(filters);

        mBinding.nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts characters after each edit; for example, "sea" shows "3/10".
                int length = editable.length();
                mBinding.nicknameCount.setText(length+"/10");
            }
        });
    }

    private void initState() {

        // Any emission closes the screen, whatever the returned value holds.
        mStates.request.getUpdateUserInfo().observe(this,userInfo -> {
            finish();
        });
    }

    public class ClickProxy {
        public void back() {
            finish();
        }

        public void confirm() {
            // An empty field sends nothing; a field of only spaces has nonzero length and is still
            // sent.
            if (!StringUtils.isEmpty(mBinding.nickname.getText().toString())){
                HashMap<String,String> hashMap = new HashMap<String,String>();
                hashMap.put("nickname",mBinding.nickname.getText().toString());
                mStates.request.updateUserInfoPost(hashMap);
            }
        }
    }

    public static class EditInformationActivityStates extends StateHolder {
        public LogInRequest request = new LogInRequest();
    }

}
