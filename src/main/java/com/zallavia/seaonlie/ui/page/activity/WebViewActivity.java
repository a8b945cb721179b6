/*
 * Shows a web page whose address and heading come from the launching intent's "url" and "name"
 * extras. The layout is bound to a state holder under vm and to a click proxy under click. The
 * proxy's back action goes through onBackPressed, so the on-screen button and the system back key
 * follow the same rule: step back through the page history first, and leave the activity only when
 * there is none.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityWebViewBinding;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class WebViewActivity extends BaseActivity {
    private WebViewActivityStates mStates;
    private ActivityWebViewBinding mBinding;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        mStates = new WebViewActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // mStates is passed into the binding config here, so initViewModel must have created it
        // before this config is built.
        return new DataBindingConfig(R.layout.activity_web_view, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The cast holds only because getDataBindingConfig names activity_web_view as the layout.
        mBinding = (ActivityWebViewBinding) getBinding();
        mBinding.webView.getSettings().setJavaScriptEnabled(true);//加载js
        // Together with the wide viewport below, overview mode makes the page zoom out so its full
        // width fits the screen.
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);
        mBinding.webView.getSettings().setUseWideViewPort(true);//将图片调整到适合WebView的大小
        initView();
        initState();
    }

    private void initView() {
        Intent intent = getIntent();
        // The page load and the heading text are both taken from this intent.
        if (intent != null) {
            String url = intent.getStringExtra("url");
            String title = intent.getStringExtra("name");
            mBinding.webView.loadUrl(url);
            mBinding.webTitle.setText(title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public class ClickProxy {
        public void back() {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The WebView is asked first, so a page that was navigated within is unwound one step per
        // back press.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void initState() {
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    /**
     * Holds only a LocalSource; the activity reads nothing from it.
     */
    public static class WebViewActivityStates extends StateHolder {
        public LocalSource localSource = new LocalSource();

    }
}
