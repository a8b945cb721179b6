/*
 * Loads the URL from the launch intent into a JavaScript-enabled WebView, then checks an order's
 * status whenever the user comes back to the screen. A resume that follows any pause sends
 * notifyOrder with hexOrderNo. The observer shows one of three panels for the returned status, and
 * for status 0 or 2 it starts a 3 s countdown. When the countdown ends, status 0 queries the order
 * again, while status 2 requests user info, and any user info that arrives closes the screen. The
 * fields type, hexOrderNo and countDownTimer carry state between the observer, the timer and the
 * lifecycle callbacks.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityPayWebViewBinding;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.doamin.MemberCenterRequest;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class PayWebViewActivity extends BaseActivity {

    private ActivityPayWebViewBinding mBinding;
    private PayWebViewActivityStates mStates;
    /**
     * Starts empty but is overwritten by the intent extra, which is null when the extra is absent.
     */
    private String hexOrderNo="";
    /**
     * This flag is set on every onPause, not only on a payment handoff, so any return to the
     * screen after the first pause triggers an order query.
     */
    private boolean hasGoneToMiniProgram = false;// 标记是否去了支付小程序

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        mStates = new PayWebViewActivityStates();
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_pay_web_view, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The instance initializer gives each holder its own LocalSource and request objects: request
     * drives the user info refresh and requestMember drives the order status query.
     */
    public static class PayWebViewActivityStates extends StateHolder {
        public LocalSource localSource;
        public LogInRequest request;
        public MemberCenterRequest requestMember;

        {
            localSource = new LocalSource();
            request = new LogInRequest();
            requestMember = new MemberCenterRequest();
        }
    }

    public class ClickProxy {
        public void back() {
            finish();
        }
    }

    private void init() {
        mBinding = (ActivityPayWebViewBinding) getBinding();
        WebSettings webSettings = mBinding.webView.getSettings();
        // JavaScript is enabled for the loaded page, and overview mode together with a wide
        // viewport lays the page out at its declared width, zoomed out to fit the screen.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        initView();
        initState();
    }

    private void initView() {
        Intent intent = getIntent();
        if (null != intent){
            String url = intent.getStringExtra("url");
            String name = intent.getStringExtra("name");
            hexOrderNo = intent.getStringExtra("hexOrderNo");
            mBinding.webView.loadUrl(url);
        }
    }
    /**
     * Tells the countdown which text to update and which follow-up call to make: 0 means none, 1
     * means repeat the order query, 2 means refresh user info.
     */
    private int type = 0;
    private void initState() {
        // Status 0 and status 2 each pick a panel and start the countdown. Status 1, 5 and 9 show
        // payZfsb and start no countdown, so no further query follows. Any other status changes
        // nothing on screen.
        mStates.requestMember.getNotifyOrder().observe(this, bean -> {
            if (bean != null) {
                if (bean.getStatus() == 0){
                    type = 1;
                    mBinding.payZfz.setVisibility(View.VISIBLE);
                    mBinding.payZfcg.setVisibility(View.GONE);
                    mBinding.payZfsb.setVisibility(View.GONE);
                    startThreeSecondCountDown();
                }else if (bean.getStatus() == 2){
                    type = 2;
                    mBinding.payZfz.setVisibility(View.GONE);
                    mBinding.payZfcg.setVisibility(View.VISIBLE);
                    mBinding.payZfsb.setVisibility(View.GONE);
                    startThreeSecondCountDown();
                }else if (bean.getStatus() == 1 || bean.getStatus() == 5 || bean.getStatus() == 9){
                    mBinding.payZfz.setVisibility(View.GONE);
                    mBinding.payZfcg.setVisibility(View.GONE);
                    mBinding.payZfsb.setVisibility(View.VISIBLE);
                }
            }
        });
        // In this class user info is only requested by the countdown's status 2 branch, so this
        // observer ends that path by closing the screen.
        mStates.request.getUserInfoLiveData().observe(this, userInfo -> {
            if (userInfo != null){
                finish();
            }
        });
    }

    private ThreeSecondCountDown countDownTimer;

    /**
     * The timer is created once, on first use, and reused for every later start, so onDestroy has
     * a single object to cancel.
     */
    private void startThreeSecondCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new ThreeSecondCountDown();
        }
        countDownTimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after creation sends no query, because only onPause sets this flag.
        if (hasGoneToMiniProgram) {
            if (!StringUtil.isEmpty(hexOrderNo)){
                mStates.requestMember.notifyOrder(hexOrderNo);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hasGoneToMiniProgram = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from sending requests or touching the binding after
        // the activity is gone.
        if (null != countDownTimer){
            countDownTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's page history and only leaves the activity when
        // there is no earlier page.
        if (mBinding.webView.canGoBack()){
            mBinding.webView.goBack();
        }else {
            super.onBackPressed();
        }
    }

    class ThreeSecondCountDown extends CountDownTimer {
        public ThreeSecondCountDown() {
            // Runs for 3000 ms and ticks about once every 1000 ms.
            super(3000, 1000);
        }

        @Override
        public void onFinish() {
            // While the order stays at status 0, each finish queries it again, and another status
            // 0 result restarts the timer. This polls every 3 s until the status changes.
            if (type == 1) {
                if (!StringUtil.isEmpty(hexOrderNo)){
                    mStates.requestMember.notifyOrder(hexOrderNo);
                }
            }else if (type == 2) {
                mStates.request.getUserInfoPost();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 2400 ms left shows 2, so a first tick just under
            // 3000 ms shows 2 rather than 3.
            long secondsRemaining = millisUntilFinished / 1000;
            if (type == 1) {
                mBinding.payZfzText.setText(secondsRemaining + getString(com.zallavia.normalsrc.R.string.pay_tools_2));
            } else if (type == 2) {
                mBinding.payZfcgText.setText(secondsRemaining + getString(com.zallavia.normalsrc.R.string.pay_tools_4));
            }
        }
    }
}
