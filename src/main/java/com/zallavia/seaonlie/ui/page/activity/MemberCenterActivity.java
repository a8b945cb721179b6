/*
 * Membership page: onResume asks for the package list, the current package record and the user
 * info, and observers in initState fill in the header, prices, list and expiry row. Payment runs
 * as a chain. immediatePayment builds and sends an order for the first package, the created
 * order's payInfo JSON is parsed and sent to payOrder, and a non-empty pay code opens
 * PayWebViewActivity. The pay method is chosen with wx or zfb, which set payType to WXPay or
 * ZFBPay.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.subutil.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.CreateMapPackageOrderDto;
import com.zallavia.seaonlie.data.bean.MapPackagesBean;
import com.zallavia.seaonlie.databinding.ActivityMemberCenterBinding;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.doamin.MemberCenterRequest;
import com.zallavia.seaonlie.ui.adapter.MemberCenterAdapter;
import com.zallavia.seaonlie.widget.PayUtils;
import com.caldalor.architecture.BasePath;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class MemberCenterActivity extends BaseActivity {

    private ActivityMemberCenterBinding mBinding;


    public static class MemberCenterActivityStates extends StateHolder{

        public LogInRequest request = new LogInRequest();

        public MemberCenterActivityStates() {
        }
        public MemberCenterRequest requestMember = new MemberCenterRequest();

        /**
         * Pay-method codes: WXPay is 1 and ZFBPay is 0. payType starts at WXPay, and its value is
         * also the method string sent in createOrder.
         */
        public int WXPay = 1;
        public final MutableLiveData<Integer> payType = new MutableLiveData<>(WXPay);

        public int ZFBPay = 0;
    }

    private MemberCenterActivityStates mStates;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#FBE7CE");
    }

    @Override
    protected void initViewModel() {
        mStates = new MemberCenterActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {

        return new DataBindingConfig(R.layout.activity_member_center, BR.vm,mStates)
                .addBindingParam(BR.click,new ClickProxy());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

        initView();
        initState();
    }


    private void initView() {
        // The binding is taken here because initRecyclerView and every observer in initState use
        // it, and initView runs first.
        mBinding = (ActivityMemberCenterBinding) getBinding();
        initRecyclerView();
    }

    private void initState() {
        mStates.request.getUserInfoLiveData().observe(this,bean -> {
            if (bean!=null){

                RequestOptions options = new RequestOptions()
                        .transform(new CircleCrop());

                mBinding.tvName.setText(bean.getNickname());
                // The second text line shows the user id.
                mBinding.tvPhone.setText(bean.getId());
                Glide.with(this).load(bean.getHead()).error(com.zallavia.normalsrc.R.mipmap.icon_mine_user_false).apply(options).into(mBinding.ivHead);
                // The VIP badge is shown only while hkEndDate is at or after the current time. A
                // null date hides it.
                if (updateMapXgList(bean.getHkEndDate())){
                    mBinding.ivVip.setVisibility(View.VISIBLE);
                }else {
                    mBinding.ivVip.setVisibility(View.GONE);
                }

            }
        });
        mStates.requestMember.gainMapPackages().observe(this,beans -> {
            if (beans!=null&&!beans.isEmpty()){
                // Only the first package feeds the price labels and immediatePayment, while the
                // whole list goes to the adapter. A null or empty list leaves the previous labels
                // and package in place.
                mapPackagesBean = beans.get(0);
                mBinding.tvVipMemberCenterJg.setText(""+mapPackagesBean.getDiscountPrice());
                // With a packagePrice of 298, the whole string "298元/年" gets one strikethrough
                // span from 0 to its length.
                String s = mapPackagesBean.getPackagePrice()+"元/年";
                SpannableString spannableString = new SpannableString(s);
                spannableString.setSpan(new StrikethroughSpan(), 0,s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBinding.tvVipMemberCenterJgY.setText(spannableString);
                memberCenterAdapter.setList(beans);
            }
        });
        // A null record hides the expiry row; otherwise the row shows the business name and the
        // formatted end time followed by the localized suffix.
        mStates.requestMember.gainMapPackageRecord().observe(this,beans -> {
            if (beans!=null){
                mBinding.llVipTime.setVisibility(View.VISIBLE);
                mBinding.tvVipTimeTitle.setText(beans.getBusinessName());
                mBinding.tvVipTime.setText(LayerSimpleUtils.getDateToString(beans.getEndTime(),"YYYY-MM-dd HH:mm")+getString(com.zallavia.normalsrc.R.string.time_2));
            }else {
                mBinding.llVipTime.setVisibility(View.GONE);
            }
        });

        // payInfo is a JSON string. Its payMethod and totalPayMoney are turned into strings and
        // sent to payOrder with the order number.
        mStates.requestMember.getCreateMapPackageOrder().observe(this, list ->{
            if (list!=null&&!StringUtil.isEmpty(list.getPayInfo())){
                CreateMapPackageOrderDto creator = new Gson().fromJson(list.getPayInfo(),
                        CreateMapPackageOrderDto.class);
                mStates.requestMember.payOrder(list.getOrderNo(),""+creator.getPayMethod(),""+creator.getTotalPayMoney());
            }
        });

        // Only a non-empty code opens the payment page, passed as its URL together with
        // hexOrderNo. A null or empty code does nothing.
        mStates.requestMember.getPayOrder().observe(this, bean ->{
            if (bean!=null){
                String code = bean.getCode();
                if (code !=null&&!code.isEmpty()){
                    Intent  intent = new Intent(this, PayWebViewActivity.class);
                    intent.putExtra("name",  "支付确认");
                    intent.putExtra("url",  code);
                    intent.putExtra("hexOrderNo",  bean.getHexOrderNo());
                    startActivity(intent);
                }
            }
        });

    }

    public class ClickProxy{
        public void back(){
            finish();
        }
        public void activationHistory(){
            Intent  intent = new Intent(MemberCenterActivity.this, ActivationRecordActivity.class);
            startActivity(intent);
        }

        public void agreement(){
            Intent  intent = new Intent(MemberCenterActivity.this, WebViewActivity.class);
            intent.putExtra("name", getString(com.zallavia.normalsrc.R.string.vip_mine_13));
            intent.putExtra("url",  BasePath.PURCHASE_AGREEMENT);
            startActivity(intent);
        }

        /**
         * Does nothing until a package has been loaded. Because WXPay and ZFBPay differ, at most
         * one of the two blocks below runs per tap.
         */
        public void immediatePayment(){
            if (mapPackagesBean!=null){
                // payType is unboxed and compared with the int code. If the matching pay app is
                // not available, a toast is shown and no order is created.
                if (mStates.payType.getValue()==mStates.WXPay){
                    if (PayUtils.isWeixinAvilible()) {
                        HashMap<String, String> buyData = mStates.requestMember.createOrder(""+mapPackagesBean.getDiscountPrice(),
                                ""+String.valueOf(mStates.payType.getValue()),
                                mapPackagesBean.getId(),
                                mapPackagesBean.getPackageName());

                        mStates.requestMember.createMapPackageOrder(buyData);
                    } else {
                        ToastUtils.getInstance().showLongToast(getString(com.zallavia.normalsrc.R.string.pay_tools_wx));
                    }
                }

                if (mStates.payType.getValue()==mStates.ZFBPay){
                    if (PayUtils.isZfbAvilible()) {
                        HashMap<String, String> buyData = mStates.requestMember.createOrder(""+mapPackagesBean.getDiscountPrice(),
                                ""+String.valueOf(mStates.payType.getValue()),
                                mapPackagesBean.getId(),
                                mapPackagesBean.getPackageName());

                        mStates.requestMember.createMapPackageOrder(buyData);
                    } else {
                        ToastUtils.getInstance().showLongToast(getString(com.zallavia.normalsrc.R.string.pay_tools_zfb));
                    }
                }
            }
        }
        public void wx(){
            // Updates the pay-method state and swaps the two check icons; zfb does the same the
            // other way round.
            mStates.payType.setValue(mStates.WXPay);
            mBinding.ivVipWxSelect.setBackgroundResource(R.mipmap.icon_select);
            mBinding.ivVipZfbSelect.setBackgroundResource(R.mipmap.icon_un_select);
        }
        public void zfb(){
            mStates.payType.setValue(mStates.ZFBPay);
            mBinding.ivVipWxSelect.setBackgroundResource(R.mipmap.icon_un_select);
            mBinding.ivVipZfbSelect.setBackgroundResource(R.mipmap.icon_select);
        }
        public void commit(){
            Intent  intent = new Intent(MemberCenterActivity.this, ReportedNovActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }


    /**
     * Set by the package-list observer; it stays null until the first non-empty list arrives.
     */
    private MapPackagesBean mapPackagesBean;
    private MemberCenterAdapter memberCenterAdapter;

    private void initRecyclerView() {
        //创建并设置Adapter

        memberCenterAdapter = new MemberCenterAdapter(new ArrayList<>(),this);

        mBinding.rvMemberCenterMap.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMemberCenterMap.setAdapter(memberCenterAdapter);


    }

    /**
     * 判读日期是否超过
     * @param time 时间
     */
    private boolean updateMapXgList(Long time) {
        // Returns true when time is at or after now. For example, time = now + 1000 gives true,
        // and time = now - 1 gives false.
        long Tocurrent = System.currentTimeMillis();
        if (time==null){
            return false;
        }
        if (Tocurrent <= time) {
            return true;

        }else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, so prices, the record and the VIP badge are reloaded
        // after coming back from payment.
        mStates.requestMember.getMapPackages();
        mStates.requestMember.getMapPackageRecord();
        mStates.request.getUserInfoPost();
    }
}
