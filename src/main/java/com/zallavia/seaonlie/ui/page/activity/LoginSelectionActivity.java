/*
 * Entry choice screen with two buttons. ykLogin goes straight to MainActivity, and zhLogin goes to
 * LogInActivity. Both first save the visitor flag as true through LocalSource, then finish this
 * activity so Back does not return to it.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityLoginSelectionBinding;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class LoginSelectionActivity extends BaseActivity {

    private ActivityLoginSelectionBinding mBinding;


    /**
     * Holds only the LocalSource used by the click handlers; the layout gets it as vm.
     */
    public static class LoginSelectionActivityStates extends StateHolder{

        public LocalSource localSource = new LocalSource();

        public LoginSelectionActivityStates() {
        }
    }

    private LoginSelectionActivityStates mStates;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override

    protected void initViewModel() {
        // getDataBindingConfig passes mStates to the layout, so it has to be created here first.
        mStates = new LoginSelectionActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {

        return new DataBindingConfig(R.layout.activity_login_selection, BR.vm,mStates)
                .addBindingParam(BR.click,new ClickProxy());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mBinding = (ActivityLoginSelectionBinding) getBinding();
        initView();
        initState();
    }


    private void initView() {

    }

    private void initState() {

    }
    public class ClickProxy{
        public void ykLogin(){
           // The visitor flag is written before the new screen starts, so MainActivity can read it
           // as soon as it opens.
           mStates.localSource.saveVisitor(true);
            Intent intent = new Intent(LoginSelectionActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        public void zhLogin(){
            // This button also stores true for the visitor flag, the same value as ykLogin, before
            // opening the password login screen.
            mStates.localSource.saveVisitor(true);
            Intent intent = new Intent(LoginSelectionActivity.this, LogInActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

}
