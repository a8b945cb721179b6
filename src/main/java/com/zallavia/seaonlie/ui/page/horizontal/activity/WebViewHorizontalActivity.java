/*
 * Shows a web page whose address comes from the "url" extra and whose title comes from the "name"
 * extra. init turns on JavaScript and the viewport options before initView loads the page, so the
 * first page already uses them. Both the system back key and the layout's back button first step
 * back through the WebView's history and only close the activity when there is nothing left to go
 * back to.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityWebViewHorizontalBinding;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.ui.page.BaseHorizontalActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class WebViewHorizontalActivity extends BaseHorizontalActivity {
    private ActivityWebViewHorizontalBinding mBinding;
    private WebViewHorizontalActivityStates mStates;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        mStates = new WebViewHorizontalActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_web_view_horizontal, BR.vm, mStates)
                .addBindingParam(BR.click, new WebViewHorizontalActivity.ClickProxy());
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mBinding = (ActivityWebViewHorizontalBinding) getBinding();
        // Settings are applied before loadUrl in initView, so the first load already uses them.
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setLoadWithOverviewMode(true); //自适应屏幕
        mBinding.webView.getSettings().setUseWideViewPort(true); //自适应屏幕
        initView();
        initState();
    }


    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("url");
            String name= intent.getStringExtra("name");
            mBinding.webView.loadUrl(url);
            // The title label shows the "name" extra as given, whatever the page's own title is.
            mBinding.webTitle.setText(name);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back moves to the previous page while the WebView has history; only at the first page
        // does it fall through to the default, which closes the activity.
        if (mBinding.webView.canGoBack()){
            mBinding.webView.goBack();
        }else {
            super.onBackPressed();
        }
    }

    private void initState() {
    }

    public static class WebViewHorizontalActivityStates extends StateHolder {
        public LocalSource localSource = new LocalSource();

    }

    public class ClickProxy {
        public void back() {
            // Goes through onBackPressed rather than finish, so the on-screen back button also
            // steps back through the page history first.
            onBackPressed();
        }
    }

}
