/*
 * Shows one law-inquiry item: the "id" intent extra goes to LawInquiryRequest.getDetail, and the
 * detail observed from gainPagingDetailData fills the title and loads a PDF address into the
 * WebView. The binding is fetched after super.onCreate, and the WebView is set up before the
 * detail request and its observer are attached.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityLawInguirParticularsBinding;
import com.zallavia.seaonlie.doamin.LawInquiryRequest;
import com.caldalor.architecture.BasePath;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class LawInquiryParticularsActivity extends BaseActivity {
    private ActivityLawInguirParticularsBinding mBinding;


    /**
     * State passed to the layout as the vm variable; its request object both fetches the detail
     * and publishes it.
     */
    public static class LawInquiryParticularsActivityStates extends StateHolder{
        public LawInquiryRequest request = new LawInquiryRequest();


    }

    private LawInquiryParticularsActivityStates mStates;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override

    protected void initViewModel() {
        mStates = new LawInquiryParticularsActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {

        // mStates is created in initViewModel, so it must already exist when this config hands it
        // to the layout.
        return new DataBindingConfig(R.layout.activity_law_inguir_particulars, BR.vm,mStates)
                .addBindingParam(BR.click,new ClickProxy());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mBinding = (ActivityLawInguirParticularsBinding) getBinding();
        // The page is loaded by URL in initState, and JavaScript is switched on here before any
        // load happens.
        mBinding.webView.getSettings().setJavaScriptEnabled(true);

        mBinding.webView.getSettings().setLoadWithOverviewMode(true);
        mBinding.webView.getSettings().setUseWideViewPort(true);
        initView();
        initState();
    }

    private void initView() {
        Intent intent = getIntent();
        // With no launching intent, no request is made and the observer never fires, so the title
        // and WebView stay empty.
        if (intent!=null) {
            // getStringExtra returns null when the extra is absent, and that null is passed on to
            // getDetail as is.
            String id = intent.getStringExtra("id");

            mStates.request.getDetail(id);
        }

    }

    private void initState() {
        // Each emitted detail replaces the title and reloads the WebView, so a second emission
        // shows the newer document.
        mStates.request.gainPagingDetailData().observe(this, data ->{
            mBinding.title.setText(data.getTitle());

            mBinding.webView.getSettings().setLoadWithOverviewMode(true);
            mBinding.webView.getSettings().setUseWideViewPort(true);
            // The address is BasePath.PDF_URL followed by the item's path, with nothing placed
            // between them.
            mBinding.webView.loadUrl(BasePath.PDF_URL+data.getPath());
        });
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    public class ClickProxy{
        public void back(){
            finish();
        }
    }
}
